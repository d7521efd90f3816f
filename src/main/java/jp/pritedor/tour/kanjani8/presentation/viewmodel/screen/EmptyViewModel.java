/*
 * View model with no state of its own; it only inherits the event bus and the disposables.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class EmptyViewModel extends BaseViewModel {

    @Inject
    public EmptyViewModel() {
    }
}
