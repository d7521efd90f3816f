/*
 * Ignores the emitted value and calls confirmGoods on the GoodsConfirmActivity fixed at
 * construction; anything that call throws propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmActionConsumer implements Consumer {
    private final GoodsConfirmActivity activity;

    GoodsConfirmActionConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.confirmGoods();
    }
}
