/*
 * Always asks before closing the credit-card screen. It shows the activity's OK/NO dialog with the
 * confirm-close text, with a new GoBackClickListener for host on OK and the shared
 * DismissCloseClickListener on NO.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import jp.pritedor.tour.kanjani8.R;

final class ConfirmCloseRunnable implements Runnable {

    private final CreditCardActivity.WebJsInterface host;

    ConfirmCloseRunnable(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void run() {
        CreditCardActivity.WebJsInterface webJsInterface = host;
        webJsInterface.activity.showDialog(null,
                webJsInterface.activity.getString(R.string.dialog_credit_card_confirm_close),
                new GoBackClickListener(webJsInterface),
                DismissCloseClickListener.INSTANCE);
    }
}
