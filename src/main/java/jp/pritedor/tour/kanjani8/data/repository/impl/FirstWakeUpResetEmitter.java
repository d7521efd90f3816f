/*
 * Clears the first-wake-up flag by storing false under FIRST_WAKE_UP_KEY, after which
 * FirstWakeUpEmitter reports false, and then emits a Success ErrorHolder.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ErrorHolder;

final class FirstWakeUpResetEmitter implements io.reactivex.SingleOnSubscribe<ErrorHolder> {

    /**
     * Fixed at false, so every subscription writes the same value.
     */
    private final boolean firstWakeUp = false;

    FirstWakeUpResetEmitter() {
    }

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<ErrorHolder> emitter) {
        final boolean flag = firstWakeUp;
        try {
            GoodsApplication app = GoodsApplication.getInstance();
            SharedPreferences prefs = app.getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
            // apply() makes the new value visible to later reads in this process at once, while
            // the disk write finishes in the background.
            prefs.edit().putBoolean("FIRST_WAKE_UP_KEY", flag).apply();
            emitter.onSuccess(new ErrorHolder(ResultCode.Success));
        } catch (Exception ex) {
            if (!emitter.isDisposed())
                emitter.onError(ex);
        }
    }
}
