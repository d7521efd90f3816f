/*
 * Injectable view model that adds no fields or behaviour to BaseViewModel.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class SimplePresenter extends BaseViewModel {
    @Inject
    public SimplePresenter() {
    }
}
