/*
 * Emits the show_smart_ar_key flag from the "devil_passport" preferences wrapped in a Flag, or
 * false when the key has never been written.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.domain.model.Flag;

final class ShowSmartArEmitter implements io.reactivex.SingleOnSubscribe<Flag> {

    static final io.reactivex.SingleOnSubscribe<Flag> instance = new ShowSmartArEmitter();

    private ShowSmartArEmitter() {
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Flag> e) {
        // There is no try/catch here; an exception reaches the subscriber through Single.create's
        // own error handling.
        boolean res = GoodsApplication.getInstance()
                .getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                .getBoolean("show_smart_ar_key", false);
        e.onSuccess(new Flag(res));
    }
}
