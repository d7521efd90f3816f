/*
 * Click listener for the not-register button; it stores false for the description flag in the
 * app's private preferences, closes the dialog, and then emits false on resultSubject.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class CreditCardDismissListener implements View.OnClickListener {

    private final CreditCardDialog dialog;

    /**
     * コンストラクタ
     * @param dialog CreditCardDialog
     */
    CreditCardDismissListener(final CreditCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final SharedPreferences sharedPreferences =
                GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        // apply() updates the in-memory preference at once and writes it to disk asynchronously.
        sharedPreferences.edit().putBoolean("is_show_credit_card_description_key", false).apply();
        this.dialog.dismiss();
        this.dialog.resultSubject.onNext(false);
    }
}
