/*
 * Stores the current time as the information last-view mark, in whole seconds since the epoch;
 * markNewInformation compares each entry's insertDate against this value.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

final class LastViewedUpdater implements io.reactivex.SingleOnSubscribe<ResultCode> {

    static final io.reactivex.SingleOnSubscribe<ResultCode> INSTANCE = new LastViewedUpdater();

    private LastViewedUpdater() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<ResultCode> emitter) {
        try {
            SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next markNewInformation call already sees the new value.
            sp.edit()
                    .putLong("information_last_view", System.currentTimeMillis() / 1000)
                    .apply();
            emitter.onSuccess(ResultCode.Success);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
