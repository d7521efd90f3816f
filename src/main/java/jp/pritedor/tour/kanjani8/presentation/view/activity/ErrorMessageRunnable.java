/*
 * Turns an error code string from the card page into a localized message and shows it in a
 * one-button dialog. A registration failure also updates a retry count in the view model, and at
 * ten failures it stores a lock time and switches to a dialog that finishes the activity.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

import jp.pritedor.tour.kanjani8.R;

final class ErrorMessageRunnable implements Runnable {
    private final CreditCardActivity.WebJsInterface host;
    private final String message;

    ErrorMessageRunnable(CreditCardActivity.WebJsInterface host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public final void run() {
        String errMsg = null;
        // This listener only dismisses the dialog; only the locking branch replaces it with one
        // that finishes the activity.
        DialogInterface.OnClickListener listener = DismissErrorClickListener.INSTANCE;
        switch (this.message) {
            case "RegistrationError":
                errMsg = this.host.activity.getString(R.string.dialog_credit_card_input_error);
                break;
            case "RegistrationFailure":
                // 登録失敗が10回に達したら10分間ロックし、失敗回数をリセットします。
                int retryCount = this.host.activity.creditCardViewModel.preferences.repository.getVersionCode() + 1;
                // Example: if getVersionCode returns 9, retryCount is 10 and this branch runs; if
                // it returns 4, retryCount is 5 and that value goes to setPageIndex.
                if (retryCount >= 10) {
                    errMsg = this.host.activity.getString(R.string.dialog_credit_card_registration_failure);
                    listener = new FinishActivityDialogListener(host);
                    // 1000 * 60 * 10 is 600000 ms, so the stored time lies ten minutes after the
                    // current clock.
                    long lockUntil = System.currentTimeMillis() + (1000L * 60 * 10);
                    this.host.activity.creditCardViewModel.setLastCheckTime(lockUntil);
                    this.host.activity.creditCardViewModel.setPageIndex(0);
                } else {
                    this.host.activity.creditCardViewModel.setPageIndex(retryCount);
                    errMsg = this.host.activity.getString(R.string.dialog_credit_card_input_error);
                }
                break;

            case "InputError":
                errMsg = this.host.activity.getString(R.string.dialog_credit_card_input_error);
                break;
            case "ServerError":
                errMsg = this.host.activity.getString(R.string.dialog_credit_card_server_error);
                break;
            case "CommunicationError":
                errMsg = this.host.activity.getString(R.string.dialog_credit_card_communication_error);
                break;
        }
        // A code with no case leaves errMsg null, so the dialog has no message text; a null code
        // throws NullPointerException at the switch.
        this.host.activity.showDialogOKBtn(null, errMsg, listener);
    }
}
