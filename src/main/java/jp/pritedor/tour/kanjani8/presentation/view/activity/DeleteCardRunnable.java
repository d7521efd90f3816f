/*
 * Asks for confirmation before deleting the card information, on the activity held by host. The
 * delete button gets a new DialogDelegateClickListener for host, and cancel gets the shared
 * DismissNoticeClickListener.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.support.v7.app.AlertDialog;

import jp.pritedor.tour.kanjani8.R;

final class DeleteCardRunnable implements Runnable {

    private final CreditCardActivity.WebJsInterface host;

    DeleteCardRunnable(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void run() {
        CreditCardActivity.WebJsInterface webJsInterface = host;
        CreditCardActivity activity = webJsInterface.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(null)
                .setMessage(activity.getString(R.string.dialog_credit_card_delete_confirm_))
                .setPositiveButton(R.string.dialog_confirm_delete_card_info_btn, new DialogDelegateClickListener(webJsInterface))
                .setNegativeButton(R.string.dialog_cancel, DismissNoticeClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        // Not cancelable, so back cannot close it; the user must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
