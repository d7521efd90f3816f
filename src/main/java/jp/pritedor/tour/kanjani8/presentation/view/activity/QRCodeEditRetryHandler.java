/*
 * Consumer that ignores the emitted value and calls the activity's submitQrCode. Every emission
 * routed here therefore starts a new submission.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeEditRetryHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditRetryHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) throws Exception {
        final QRCodeEditActivity activity = this.activity;
        activity.submitQrCode();
    }
}
