/*
 * Finishes the notification switch screen when a Navigation event with the CLOSE action code
 * arrives.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

/**
 * 画面終了要求を受け付ける
 */
final class NotificationSwitchCloseConsumer implements Consumer<Object> {
    private final NotificationSwitchActivity activity;

    NotificationSwitchCloseConsumer(NotificationSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        // The event is typed Object, so anything other than a Navigation throws ClassCastException
        // here.
        Navigation sub = (Navigation) event;
        if (sub.action.code == Navigation.NavAction.CLOSE.code) {
            activity.finish();
        }
    }
}
