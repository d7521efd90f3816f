/*
 * Opens the goods list screen for the received DetailData. It starts that screen for a result with
 * request code 0x3E9, and the same code must be used wherever that result is matched.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.DetailData;

final class QRCodeEditGoodsListHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditGoodsListHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        final QRCodeEditActivity activity = this.activity;
        final DetailData data = (DetailData) message;
        activity.startActivityForResult(GoodsListActivity.createIntent(activity, data), 0x3E9);
    }
}
