/*
 * RxJava consumer that turns each quantity event into a COUNT content item, carrying its label and
 * quantity, and posts it on the host adapter's event bus.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel;

final class CountConsumer implements io.reactivex.functions.Consumer {
    private final GoodsListAdapter host;

    CountConsumer(GoodsListAdapter host) {
        this.host = host;
    }

    @Override
    public void accept(Object obj) {
        GoodsListAdapter goodsListAdapter = host;
        // Only QuantityEvent values may reach this consumer; any other type throws
        // ClassCastException.
        GoodsViewModel.QuantityEvent quantityEvent = (GoodsViewModel.QuantityEvent) obj;

        goodsListAdapter.eventBus.post(new ContentItem(ContentItem.ContentKind.COUNT,
                quantityEvent.label, quantityEvent.quantity));
    }
}
