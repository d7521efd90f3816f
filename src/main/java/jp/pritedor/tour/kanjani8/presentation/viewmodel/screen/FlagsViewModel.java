/*
 * View model that holds two plain boolean flags, both false until set; writing them sends no
 * binding notification.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class FlagsViewModel extends BaseViewModel {

    public boolean firstFlag;
    public boolean secondFlag;

    @Inject
    public FlagsViewModel() {
    }
}
