/*
 * A dialog button listener that passes control back to the card activity's loadResult when any
 * button of its dialog is pressed.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * The card was deleted at the provider: clears the stored card, then ResultReloadConsumer opens
 * the input page.
 */
final class CreditCardDeletedListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity activity;

    CreditCardDeletedListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button that was pressed does not matter here.
        this.activity.loadResult();
    }
}
