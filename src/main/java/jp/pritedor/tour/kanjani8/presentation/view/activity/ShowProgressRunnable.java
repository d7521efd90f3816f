/*
 * Reads the progress text from string resources and passes it to the host's showProgress, with
 * false as its second argument.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import jp.pritedor.tour.kanjani8.R;

final class ShowProgressRunnable implements Runnable {
    private final CreditCardActivity.WebJsInterface host;

    ShowProgressRunnable(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void run() {
        String strWait = this.host.activity.getString(R.string.dialog_credit_card_progress);
        this.host.activity.showProgress(strWait, false);
    }
}
