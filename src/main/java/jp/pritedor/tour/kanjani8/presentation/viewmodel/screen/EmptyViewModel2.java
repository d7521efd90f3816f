/*
 * Declares an injectable view model with no state beyond what BaseViewModel provides.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class EmptyViewModel2 extends BaseViewModel {
    @Inject
    public EmptyViewModel2() {
    }
}
