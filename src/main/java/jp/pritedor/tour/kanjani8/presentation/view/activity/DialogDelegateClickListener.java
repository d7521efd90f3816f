/*
 * Passes a click on a communication-error dialog to the host's onCommunicationErrorDismiss,
 * together with the dialog, whichever button was pressed.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class DialogDelegateClickListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity.WebJsInterface host;

    DialogDelegateClickListener(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.onCommunicationErrorDismiss(dialog);
    }
}
