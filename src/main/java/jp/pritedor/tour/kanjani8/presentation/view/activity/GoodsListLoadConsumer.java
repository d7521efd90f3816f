/*
 * Ignores the emitted value and calls onGoodsError on the held GoodsListActivity; anything it
 * throws propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsListLoadConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListLoadConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.onGoodsError();
    }
}
