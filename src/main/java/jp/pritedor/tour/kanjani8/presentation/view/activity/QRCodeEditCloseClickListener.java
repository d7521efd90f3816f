/*
 * Dialog button listener that finishes the QR code edit activity, whichever button it is attached
 * to. It is passed together with the no-op listener to the cancel-update dialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeEditCloseClickListener implements DialogInterface.OnClickListener {
    private final QRCodeEditActivity activity;

    QRCodeEditCloseClickListener(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        final QRCodeEditActivity activity = this.activity;
        activity.finish();
    }
}
