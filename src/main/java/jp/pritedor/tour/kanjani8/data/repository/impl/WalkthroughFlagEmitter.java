/*
 * Emits whether the walkthrough should show, read from is_show_walkthrough_key in the
 * "devil_passport" preferences; it stays true until WalkthroughResetEmitter stores false.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class WalkthroughFlagEmitter implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> instance = new WalkthroughFlagEmitter();

    private WalkthroughFlagEmitter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> e) {
        // Defaults to true, so a fresh install shows the walkthrough.
        boolean res = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("is_show_walkthrough_key", true);
        e.onSuccess(res);
    }
}
