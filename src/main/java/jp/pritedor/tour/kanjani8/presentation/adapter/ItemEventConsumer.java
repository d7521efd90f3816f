/*
 * Relays a row's list events to the adapter's event bus, wrapping each one in a ContentItem.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.event.ContentItem;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel;

final class ItemEventConsumer implements Consumer {
    private final GoodsListAdapter adapter;

    ItemEventConsumer(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(Object event) {
        GoodsListAdapter adapter = this.adapter;
        // Any other event type throws ClassCastException; isText posts IMAGE with items, otherwise
        // DESCRIPTION with text.
        GoodsViewModel.TextListEvent listEvent = (GoodsViewModel.TextListEvent)event;
        if(listEvent.isText) {
            adapter.eventBus.post(new ContentItem(ContentItem.ContentKind.IMAGE, listEvent.items));
        } else {
            adapter.eventBus.post(new ContentItem(ContentItem.ContentKind.DESCRIPTION, listEvent.text));
        }

    }
}
