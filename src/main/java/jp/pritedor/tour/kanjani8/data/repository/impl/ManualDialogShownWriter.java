/*
 * Clears the dialog flag that ManualDialogShownReader reads, so later reads emit false;
 * ManualRepository exposes it as isMemberNotified.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;

final class ManualDialogShownWriter implements io.reactivex.SingleOnSubscribe<Boolean> {

    static final io.reactivex.SingleOnSubscribe<Boolean> INSTANCE = new ManualDialogShownWriter();

    private ManualDialogShownWriter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Boolean> emitter) {
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        sp.edit()
                .putBoolean("is_show_manual_dialog", false)
                .apply();
        // The emitted true only signals that the write was queued; it is not the stored value,
        // which is false.
        emitter.onSuccess(true);
    }
}
