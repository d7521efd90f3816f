/*
 * Each run loads the static inputPageUrl into the host activity's web view again, starting from
 * that URL rather than the page's current state.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

/**
 * 入力ページを表示します。
 */
final class LoadUrlRunnable implements Runnable {
    private final CreditCardActivity.WebJsInterface host;

    LoadUrlRunnable(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.activity.binding.webView.loadUrl(CreditCardActivity.inputPageUrl);
    }
}
