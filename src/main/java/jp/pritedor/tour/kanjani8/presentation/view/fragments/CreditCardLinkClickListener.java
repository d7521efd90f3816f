/*
 * Click listener for the detail link; it opens a fixed web address with an ACTION_VIEW intent
 * started from the dialog and leaves the dialog open.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CreditCardLinkClickListener implements View.OnClickListener {

    private final CreditCardDialog dialog;

    /**
     * コンストラクタ
     * @param dialog CreditCardDialog
     */
    CreditCardLinkClickListener(final CreditCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final Uri uri = Uri.parse("https://pay.example/smoothpay/index.html");
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        this.dialog.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
