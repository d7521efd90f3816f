/*
 * Handles a Success ShopInput by calling unmarkFavorite for every entry of the captured ItemList
 * that matchesGoodsId accepts.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class ReplyConsumer implements Consumer<ShopInput> {
    private final PurchaseUseCase2 presenter;
    private final ItemList request;

    ReplyConsumer(PurchaseUseCase2 itemUseCase, ItemList itemList) {
        this.presenter = itemUseCase;
        this.request = itemList;
    }

    @Override
    public final void accept(ShopInput shopInput) {
        PurchaseUseCase2 presenter = this.presenter;
        ItemList request = this.request;
        ShopInput result = shopInput;
        // Any other status is ignored: unlike ItemResultConsumer, this neither sets syncState to
        // FAILED nor touches pendingIds.
        if (result.status == ResultCode.Success) {
            // forEach subscribes synchronously, so all matching entries are unmarked before accept
            // returns.
            io.reactivex.Flowable.fromArray(request.entries.toArray(new ItemList.NamedEntry[0]))
                    .filter(entry -> PurchaseUseCase2.matchesGoodsId(result, (ItemList.NamedEntry) entry))
                    .forEach(entry -> presenter.unmarkFavorite((ItemList.NamedEntry) entry));
        }
    }
}
