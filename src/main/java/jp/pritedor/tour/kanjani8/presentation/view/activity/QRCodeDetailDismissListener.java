/*
 * Dialog button handler, shared through its single static instance, that hands the clicked dialog
 * to QRCodeDetailActivity.dismissDialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class QRCodeDetailDismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new QRCodeDetailDismissListener();

    private QRCodeDetailDismissListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QRCodeDetailActivity.dismissDialog(dialog);
    }
}
