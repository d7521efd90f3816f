/*
 * Dismisses the dialog and then finishes the host's activity, in that order, whichever button was
 * pressed.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class DismissAndFinishClickListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity.WebJsInterface host;

    DismissAndFinishClickListener(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.host.activity.finish();
    }
}
