/*
 * Dialog button handler, reached through its static instance, that calls
 * QRCodeDetailActivity.killApp and ignores both the dialog and the button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeDetailPositiveListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new QRCodeDetailPositiveListener();

    private QRCodeDetailPositiveListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QRCodeDetailActivity.killApp();
    }
}
