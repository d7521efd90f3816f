/*
 * RxJava consumer that wraps each emitted string as a DESCRIPTION content item and posts it on the
 * host adapter's event bus.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import jp.pritedor.tour.kanjani8.event.ContentItem;

final class DescriptionConsumer implements io.reactivex.functions.Consumer {
    private final GoodsListAdapter host;

    DescriptionConsumer(GoodsListAdapter host) {
        this.host = host;
    }

    @Override
    public void accept(Object obj) {
        GoodsListAdapter goodsListAdapter = host;
        // A non-String value fails this cast.
        String string = (String) obj;

        goodsListAdapter.eventBus.post(new ContentItem(
                ContentItem.ContentKind.DESCRIPTION, string));
    }
}
