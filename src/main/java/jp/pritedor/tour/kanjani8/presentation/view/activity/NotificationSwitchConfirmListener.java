/*
 * Dialog button handler for the notification switch screen. It acts only when the bundle's changed
 * flag is false, and then walks every target in the bundle and updates the adapter.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

import jp.pritedor.tour.kanjani8.domain.model.PageBundle;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;

/**
 * 変更されていなければスイッチを変更前の状態に戻す
 */
final class NotificationSwitchConfirmListener implements DialogInterface.OnClickListener {
    private final NotificationSwitchActivity activity;
    private final PageBundle response;

    NotificationSwitchConfirmListener(NotificationSwitchActivity activity, PageBundle response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!response.changed) {
            for (TargetRequest.VenueTarget item : response.targets) {
                // Negating receive reverses the requested value. For example, a target with
                // receive true has its switch set back to false.
                activity.adapter.setReadStatus(item.venueId, !item.receive);
            }
        }
    }
}
