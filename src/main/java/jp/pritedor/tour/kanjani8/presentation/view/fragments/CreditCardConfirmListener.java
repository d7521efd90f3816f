/*
 * Click listener for the dialog's register button; it emits true on the dialog's resultSubject
 * and, unlike the dismiss listener, leaves the dialog open.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.View;

final class CreditCardConfirmListener implements View.OnClickListener {

    private final CreditCardDialog dialog;

    /**
     * コンストラクタ
     * @param dialog CreditCardDialog
     */
    CreditCardConfirmListener(final CreditCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.resultSubject.onNext(true);
    }
}
