/*
 * Shared stateless dialog button listener that passes the clicked dialog to
 * TopActivity.dismissDialog. The button index is ignored.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class TopDialogDismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new TopDialogDismissClickListener();

    private TopDialogDismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TopActivity.dismissDialog(dialog);
    }
}
