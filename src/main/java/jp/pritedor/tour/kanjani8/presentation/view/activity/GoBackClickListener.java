/*
 * Dismisses the dialog and then moves the host's web view one step back in its history.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class GoBackClickListener implements DialogInterface.OnClickListener {
    private final CreditCardActivity.WebJsInterface host;

    GoBackClickListener(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Checked first so that a web view with no back history stays on its current page.
        if (this.host.activity.binding.webView.canGoBack()) {
            this.host.activity.binding.webView.goBack();
        }
    }
}
