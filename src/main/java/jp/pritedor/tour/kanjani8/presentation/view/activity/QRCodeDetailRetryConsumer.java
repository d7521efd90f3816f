/*
 * Calls the QR code detail screen's onLoadFailed for any event it receives, and ignores the
 * event's type and content.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeDetailRetryConsumer implements Consumer<Object> {
    private final QRCodeDetailActivity activity;

    QRCodeDetailRetryConsumer(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object sub) throws Exception {
        activity.onLoadFailed();
    }
}
