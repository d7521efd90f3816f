/*
 * Handles the server's answer to a notification save. It hides the progress indicator, applies
 * each returned venue's receivable flag to the adapter, and shows an error dialog when the
 * envelope carries an error.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.domain.model.VenueResponse;

/**
 * サーバからの結果を受け取る
 */
final class NotificationSwitchResultConsumer implements Consumer<Object> {
    private final NotificationSwitchActivity activity;

    NotificationSwitchResultConsumer(NotificationSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        final VenueResponse.VenueEnvelope response = (VenueResponse.VenueEnvelope) event;

        activity.hideProgress();

        // Venue flags are applied even when an error is present, so the switches always show what
        // the server returned.
        for (VenueResponse.VenueItem item : response.venues) {
            activity.adapter.setReadStatus(item.venueId, item.receivable);
        }
        if (response.error != null) {
            // サーバーエラー
            String msg = response.error.message;
            // A null or empty server message falls back to the generic API error text.
            if (AppUtils.isNullOrEmpty(msg)) {
                msg = activity.getResources().getString(R.string.dialog_notice_api_error);
            }
            String title = activity.getResources().getString(R.string.dialog_title_default_error);
            activity.showDialogOKBtn(title, msg, null);
        }
    }
}
