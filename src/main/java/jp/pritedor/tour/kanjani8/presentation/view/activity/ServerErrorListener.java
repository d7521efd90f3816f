package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * The server reported an error for the card: OK closes the card screen.
 */
final class ServerErrorListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity activity;

    ServerErrorListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
