/*
 * Emits the stored dialog flag from shared preferences, which stays true until
 * ManualDialogShownWriter has run once; ManualRepository exposes it as isMemberVerified.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class ManualDialogShownReader implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> INSTANCE = new ManualDialogShownReader();

    private ManualDialogShownReader() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        // The default of true covers a fresh install where the key has never been written.
        boolean isShown = sp.getBoolean("is_show_manual_dialog", true);
        emitter.onSuccess(isShown);
    }
}
