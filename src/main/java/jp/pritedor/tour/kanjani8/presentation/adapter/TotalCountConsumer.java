/*
 * RxJava consumer that posts each QuantityChange to the host adapter's event bus as a COUNT
 * content item with its label and quantity, the same kind CountConsumer posts.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemViewModel;

final class TotalCountConsumer implements io.reactivex.functions.Consumer {
    private final GoodsListAdapter host;

    TotalCountConsumer(GoodsListAdapter host) {
        this.host = host;
    }

    @Override
    public void accept(Object obj) {
        GoodsListAdapter goodsListAdapter = host;
        // Any other emitted type throws ClassCastException here.
        ItemViewModel.QuantityChange quantityChange = (ItemViewModel.QuantityChange) obj;

        goodsListAdapter.eventBus.post(new ContentItem(ContentItem.ContentKind.COUNT,
                quantityChange.label, quantityChange.quantity));
    }
}
