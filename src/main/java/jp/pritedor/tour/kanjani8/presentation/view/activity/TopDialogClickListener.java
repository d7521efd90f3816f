/*
 * Shared stateless dialog button listener that calls TopActivity.clearNotificationFlag, whichever
 * button it is attached to. It ignores the dialog and button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class TopDialogClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new TopDialogClickListener();

    private TopDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TopActivity.clearNotificationFlag();
    }
}
