/*
 * Emits the stored manual-shown flag from shared preferences, defaulting to true when the key is
 * absent; ManualShownWriter sets it to false, and ManualRepository exposes it as isMemberActive.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class ManualShownReader implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> INSTANCE = new ManualShownReader();

    private ManualShownReader() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        boolean isShown = sp.getBoolean("is_showed_manual_key", true);
        emitter.onSuccess(isShown);
    }
}
