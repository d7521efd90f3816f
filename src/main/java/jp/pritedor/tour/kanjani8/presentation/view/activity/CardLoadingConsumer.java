/*
 * Receives the card info fetched for the card screen and branches on its member status. A valid
 * status loads the card info page into the given WebView, and any other status goes to the
 * activity's error dialog.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CreditCardStatusCode;

/**
 * Shows the card info page for a valid card; any other status from the server gets its dialog.
 */
final class CardLoadingConsumer implements Consumer<CreditCardInfo> {
    private final CreditCardActivity activity;
    private final WebView webView;

    CardLoadingConsumer(CreditCardActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void accept(CreditCardInfo info) {
        // The status is compared with the enum constant's name, so a null kaiinStatus takes the
        // error branch instead of throwing.
        if (CreditCardStatusCode.VALID.name().equals(info.kaiinStatus)) {
            webView.loadUrl(CreditCardActivity.cardInfoPageUrl);
        } else {
            CreditCardActivity.showCreditCardErrorDialog(activity, info.kaiinStatus);
        }
    }
}
