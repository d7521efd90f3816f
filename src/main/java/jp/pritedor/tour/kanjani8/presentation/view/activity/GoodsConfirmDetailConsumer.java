/*
 * Ignores the emitted value. It hides the activity's progress, opens QRCodeDetailActivity for the
 * activity's qrCode id, then finishes the activity, so going back skips this screen.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmDetailConsumer implements Consumer {
    private final GoodsConfirmActivity activity;

    GoodsConfirmDetailConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsConfirmActivity activity = this.activity;
        activity.hideProgress();
        activity.startActivity(QRCodeDetailActivity.createIntent(activity, activity.qrCode.id));
        activity.finish();
    }
}
