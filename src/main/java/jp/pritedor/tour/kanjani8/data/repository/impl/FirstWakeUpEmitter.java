/*
 * Emits the first-wake-up flag from the "devil_passport" preferences inside a Success StatusFlag.
 * The flag stays true until FirstWakeUpResetEmitter stores false under the same key.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.StatusFlag;

final class FirstWakeUpEmitter implements io.reactivex.SingleOnSubscribe<StatusFlag> {

    static final io.reactivex.SingleOnSubscribe<StatusFlag> instance = new FirstWakeUpEmitter();

    private FirstWakeUpEmitter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<StatusFlag> e) {
        try {
            GoodsApplication app = GoodsApplication.getInstance();
            SharedPreferences prefs = app.getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
            boolean res = true;
            // When the key is absent the result stays true, so a fresh install reports a first
            // wake-up.
            if (prefs.contains("FIRST_WAKE_UP_KEY")) {
                res = prefs.getBoolean("FIRST_WAKE_UP_KEY", true);
            }
            e.onSuccess(new StatusFlag(ResultCode.Success, res));

        } catch (Exception ex) {
            // Skips onError after disposal, when RxJava would otherwise pass the error to its
            // global handler.
            if (!e.isDisposed())
                e.onError(ex);
        }
    }
}
