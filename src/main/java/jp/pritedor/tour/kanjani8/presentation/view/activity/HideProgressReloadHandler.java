/*
 * Ignores the emitted value, hides the progress indicator, and then loads the card info page URL
 * into the host's web view.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class HideProgressReloadHandler implements Consumer {
    private final CreditCardActivity.WebJsInterface host;

    HideProgressReloadHandler(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void accept(Object arg) {
        this.host.activity.hideProgress();
        this.host.activity.binding.webView.loadUrl(CreditCardActivity.cardInfoPageUrl);
    }
}
