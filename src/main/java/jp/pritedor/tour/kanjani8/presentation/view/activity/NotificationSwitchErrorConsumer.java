/*
 * Failure path of the notification save request. It hides the progress indicator, then shows the
 * generic API error text.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;

/**
 * 通信失敗時のエラーメッセージを表示する
 */
final class NotificationSwitchErrorConsumer implements Consumer<Object> {
    private final NotificationSwitchActivity activity;
    private final PageBundle response;

    NotificationSwitchErrorConsumer(NotificationSwitchActivity activity, PageBundle response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void accept(Object event) {
        activity.hideProgress();

        String msg = activity.getResources().getString(R.string.dialog_notice_api_error);
        // The bundle that the save started with is handed on together with the message.
        activity.showErrorMessage(msg, response);
    }
}
