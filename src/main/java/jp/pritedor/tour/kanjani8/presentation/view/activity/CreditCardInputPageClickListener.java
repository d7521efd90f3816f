/*
 * Dialog button listener that loads the credit card activity's input page into its web view. It
 * does the same for any button and ignores the dialog and button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class CreditCardInputPageClickListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity activity;

    CreditCardInputPageClickListener(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final CreditCardActivity activity = this.activity;
        activity.binding.webView.loadUrl(CreditCardActivity.inputPageUrl);
    }
}
