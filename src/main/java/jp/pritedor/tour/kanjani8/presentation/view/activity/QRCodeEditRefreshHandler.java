/*
 * Consumer that ignores the emitted value and calls the activity's onLoadFailed. Every emission
 * routed here is therefore handled as a failed load.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class QRCodeEditRefreshHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditRefreshHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) throws Exception {
        final QRCodeEditActivity activity = this.activity;
        activity.onLoadFailed();
    }
}
