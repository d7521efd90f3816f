/*
 * Handles each ShopInput from the batch that BatchResultConsumer concatenates, so it runs once per
 * queued resource, in queue order. It updates the entries of the captured ItemList and the static
 * state shared through PurchaseUseCase2.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.LoadState;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

final class ItemResultConsumer implements Consumer<ShopInput> {
    private final PurchaseUseCase2 presenter;
    private final ItemList request;

    ItemResultConsumer(PurchaseUseCase2 itemUseCase, ItemList itemList) {
        this.presenter = itemUseCase;
        this.request = itemList;
    }

    @Override
    public final void accept(ShopInput shopInput) {
        PurchaseUseCase2 presenter = this.presenter;
        ItemList request = this.request;
        ShopInput result = shopInput;
        // Only a Success result marks entries synced, and every entry accepted by matchesGoodsKey is
        // passed on. Any other status sets the shared sync state to FAILED.
        if (result.status == ResultCode.Success) {
            // The entries are copied into an array for Flowable.fromArray; forEach subscribes at
            // once on this thread, so markFavorite runs for every match before accept returns.
            io.reactivex.Flowable.fromArray(request.entries.toArray(new ItemList.NamedEntry[0]))
                    .filter(entry -> PurchaseUseCase2.matchesGoodsKey(result, (ItemList.NamedEntry) entry))
                    .forEach(entry -> presenter.markFavorite((ItemList.NamedEntry) entry));
        } else {
            PurchaseUseCase2.syncState = LoadState.FAILED;
        }
        // Runs after either branch, so the pendingIds cleanup does not depend on the result
        // status.
        if (PurchaseUseCase2.pendingIds.contains(ResourceUtil.getFileName(result.name))) {
            PurchaseUseCase2.pendingIds.remove(ResourceUtil.getFileName(ResourceUtil.getFileName(result.name)));
        }
    }
}
