/*
 * RxJava consumer that forwards the item list of each ItemListEvent to the host adapter's event
 * bus as an IMAGE content item.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemViewModel;

final class ImageConsumer implements io.reactivex.functions.Consumer {
    private final GoodsListAdapter host;

    ImageConsumer(GoodsListAdapter host) {
        this.host = host;
    }

    @Override
    public void accept(Object obj) {
        GoodsListAdapter goodsListAdapter = host;
        // The emitted value must be an ItemListEvent, or this cast throws.
        ItemViewModel.ItemListEvent itemListEvent = (ItemViewModel.ItemListEvent) obj;

        goodsListAdapter.eventBus.post(new ContentItem(ContentItem.ContentKind.IMAGE,
                itemListEvent.items));
    }
}
