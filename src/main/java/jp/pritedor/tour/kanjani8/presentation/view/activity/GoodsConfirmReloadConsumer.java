/*
 * Ignores the emitted value and calls onQrError on the held GoodsConfirmActivity; an exception
 * from that method propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmReloadConsumer implements Consumer {
    private final GoodsConfirmActivity activity;

    GoodsConfirmReloadConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.onQrError();
    }
}
