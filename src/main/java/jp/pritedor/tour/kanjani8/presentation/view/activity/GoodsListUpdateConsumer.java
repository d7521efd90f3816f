/*
 * Ignores the emitted value and calls onQrError on the held GoodsListActivity; an exception from
 * that method propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsListUpdateConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListUpdateConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.onQrError();
    }
}
