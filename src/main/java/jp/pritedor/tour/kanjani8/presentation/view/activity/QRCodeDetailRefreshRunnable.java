/*
 * Reloads the QR code through the RefreshTask's activity. It reads qrCodeId when it runs, not when
 * it is created.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

final class QRCodeDetailRefreshRunnable implements Runnable {
    private final QRCodeDetailActivity.RefreshTask parent;
    QRCodeDetailRefreshRunnable(QRCodeDetailActivity.RefreshTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadQrCode(parent.activity.qrCodeId, false, null);
    }
}
