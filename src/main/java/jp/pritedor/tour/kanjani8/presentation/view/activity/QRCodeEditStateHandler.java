/*
 * Reloads the QR code edit screen through loadDataDelayed whenever an ApplicationStateMessage
 * reports the FOREGROUND state. All other states are ignored. The activity is read only after the
 * state check passes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.ApplicationStateMessage;

final class QRCodeEditStateHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditStateHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        if (((ApplicationStateMessage) message).state == ApplicationStateMessage.State.FOREGROUND) {
            final QRCodeEditActivity activity = this.activity;
            activity.loadDataDelayed();
        }
    }
}
