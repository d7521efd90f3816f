/*
 * Dialog button handler, reached through its static instance, that calls
 * QRCodeDetailActivity.killAppNow whichever button index is passed.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeDetailNegativeListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new QRCodeDetailNegativeListener();

    private QRCodeDetailNegativeListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QRCodeDetailActivity.killAppNow();
    }
}
