/*
 * Marks the walkthrough as seen by storing false under is_show_walkthrough_key, which
 * WalkthroughFlagEmitter then reads, and always emits true.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class WalkthroughResetEmitter implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> instance = new WalkthroughResetEmitter();

    private WalkthroughResetEmitter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> e) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_show_walkthrough_key", false)
                .apply();
        // Emits true without waiting for the disk write that apply() started.
        e.onSuccess(true);
    }
}
