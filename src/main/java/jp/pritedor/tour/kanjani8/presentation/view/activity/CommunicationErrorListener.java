/*
 * A dialog button listener that closes the card activity, whichever button was pressed. Its
 * subclasses inherit this behaviour unchanged.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * No connection while loading the card: OK closes the card screen. The server and reference
 * errors end the same way (ServerErrorListener, ReferenceErrorListener).
 */
class CommunicationErrorListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity activity;

    CommunicationErrorListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button of the dialog ends the screen.
        this.activity.finish();
    }
}
