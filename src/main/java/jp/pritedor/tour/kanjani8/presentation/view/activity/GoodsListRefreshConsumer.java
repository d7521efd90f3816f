/*
 * Ignores the emitted value and calls onBatchError on the held GoodsListActivity; any exception
 * from it propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsListRefreshConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListRefreshConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.onBatchError();
    }
}
