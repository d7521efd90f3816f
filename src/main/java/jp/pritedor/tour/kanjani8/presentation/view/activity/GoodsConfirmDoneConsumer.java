/*
 * For each item, hides the progress dialog, opens the QR detail screen for the activity's current
 * qrCode id, then finishes GoodsConfirmActivity so back does not return to it.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmDoneConsumer implements Consumer {

    private final GoodsConfirmActivity activity;

    GoodsConfirmDoneConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) {
        GoodsConfirmActivity activity = this.activity;
        activity.hideProgress();
        activity.startActivity(QRCodeDetailActivity.createIntent(activity, activity.qrCode.id));
        activity.finish();
    }
}
