/*
 * Consumer that ignores the emitted value and calls the activity's onSubmitFailed. Every emission
 * routed here is therefore handled as a failed submission.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeEditCompleteHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditCompleteHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) throws Exception {
        final QRCodeEditActivity activity = this.activity;
        activity.onSubmitFailed();
    }
}
