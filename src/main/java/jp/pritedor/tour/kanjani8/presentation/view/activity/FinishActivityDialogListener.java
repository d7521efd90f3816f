/*
 * Finishes the host's activity when any button is pressed; ErrorMessageRunnable uses it for the
 * locked registration-failure dialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity.WebJsInterface host;

    FinishActivityDialogListener(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.activity.finish();
    }
}
