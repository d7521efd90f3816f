/*
 * Shows the QR code detail screen's progress indicator when a Toggle event is selected and hides
 * it otherwise.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Toggle;

final class QRCodeDetailProgressConsumer implements Consumer<Toggle> {
    private final QRCodeDetailActivity activity;

    QRCodeDetailProgressConsumer(QRCodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Toggle sub) {
        // Each event sets the state outright, so the last event received decides what is visible.
        if (sub.selected) {
            activity.showProgress();
        } else {
            activity.hideProgress();
        }
    }
}
