/*
 * Checks three cases in order on the host's credit-card activity. An unexpired card shows the
 * registration-failure dialog with FinishActivityClickListener, a connected network runs the
 * page's token script, and otherwise a communication-error dialog appears.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import jp.pritedor.tour.kanjani8.R;

final class ShowResultRunnable implements Runnable {

    private final CreditCardActivity.WebJsInterface host;

    ShowResultRunnable(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void run() {
        CreditCardActivity.WebJsInterface webJsInterface = host;
        if (CreditCardActivity.isCardInfoUnexpired(webJsInterface.activity)) {
            webJsInterface.activity.showDialogOKBtn(null,
                    webJsInterface.activity.getString(R.string.dialog_credit_card_registration_failure),
                    new FinishActivityClickListener(webJsInterface));
        } else if (CreditCardActivity.isNetworkConnected(webJsInterface.activity)) {
            // Loading a javascript: URL runs the script in the page already in the WebView, so
            // that page must define createToken.
            webJsInterface.activity.binding.webView
                    .loadUrl("javascript:createToken()");
        } else {
            // A null listener means the OK button only closes the dialog, and the activity stays
            // open.
            webJsInterface.activity.showDialogOKBtn(null,
                    webJsInterface.activity.getString(R.string.dialog_credit_card_communication_error),
                    null);
        }
    }
}
