/*
 * Ignores each item's value and calls GoodsConfirmActivity.onConfirmError once for every item.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsConfirmRetryConsumer implements Consumer {

    private final GoodsConfirmActivity activity;

    GoodsConfirmRetryConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) throws Exception {
        activity.onConfirmError();
    }
}
