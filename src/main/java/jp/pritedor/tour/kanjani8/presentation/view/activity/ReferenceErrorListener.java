package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * The card info could not be read: OK closes the card screen.
 */
final class ReferenceErrorListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity activity;

    ReferenceErrorListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
