/*
 * Event naming a view-model class, the same key type ActivityRouter.resolve accepts.
 */
package jp.pritedor.tour.kanjani8.event;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class ScreenEvent implements Event {

    public final Class<? extends BaseViewModel> screenClass;

    public ScreenEvent(Class<? extends BaseViewModel> screenClass) {
        this.screenClass = screenClass;
    }
}
