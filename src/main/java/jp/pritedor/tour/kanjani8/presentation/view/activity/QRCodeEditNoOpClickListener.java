/*
 * Shared stateless dialog button listener that does nothing, so its button only closes the dialog.
 * It is the second listener given to the cancel-update dialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeEditNoOpClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new QRCodeEditNoOpClickListener();

    private QRCodeEditNoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
