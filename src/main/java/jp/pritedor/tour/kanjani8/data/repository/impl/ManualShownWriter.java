/*
 * Sets the manual-shown flag that ManualShownReader reads to false and emits true once the write
 * is queued with apply(); ManualRepository exposes it as isMemberPaid.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class ManualShownWriter implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> INSTANCE = new ManualShownWriter();

    private ManualShownWriter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        sp.edit()
                .putBoolean("is_showed_manual_key", false)
                .apply();
        // The emitted true is fixed and is not the stored value.
        emitter.onSuccess(true);
    }
}
