/*
 * Closes the credit-card screen held by host. With confirmClose set, it first shows the activity's
 * OK/NO dialog with the confirm-close text, passing DismissAndFinishClickListener for OK and the
 * shared DismissOnlyClickListener for NO. Without it, the activity finishes at once.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import jp.pritedor.tour.kanjani8.R;

final class ConditionalCloseRunnable implements Runnable {

    private final CreditCardActivity.WebJsInterface host;
    private final boolean confirmClose;

    ConditionalCloseRunnable(CreditCardActivity.WebJsInterface host, boolean confirmClose) {
        this.host = host;
        this.confirmClose = confirmClose;
    }

    @Override
    public final void run() {
        CreditCardActivity.WebJsInterface webJsInterface = host;
        if (confirmClose) {
            webJsInterface.activity.showDialog(null,
                    webJsInterface.activity.getString(R.string.dialog_credit_card_confirm_close),
                    new DismissAndFinishClickListener(webJsInterface),
                    DismissOnlyClickListener.INSTANCE);
        } else {
            webJsInterface.activity.finish();
        }
    }
}
