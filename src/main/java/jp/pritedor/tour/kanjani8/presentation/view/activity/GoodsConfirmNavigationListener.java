/*
 * On a dialog click, the which argument is ignored and the activity starts TopActivity when
 * fromFlag is false, otherwise QRCodeEditActivity. If that target is already in the task,
 * CLEAR_TOP with SINGLE_TOP closes everything above it and hands the intent to the existing
 * instance.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class GoodsConfirmNavigationListener implements DialogInterface.OnClickListener {
    private final GoodsConfirmActivity activity;

    GoodsConfirmNavigationListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GoodsConfirmActivity activity = this.activity;
        Intent intent1 = new Intent();
        if (!activity.fromFlag) {
            intent1.setClass(activity, TopActivity.class);
        } else {
            intent1.setClass(activity, QRCodeEditActivity.class);
        }
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent1);
    }
}
