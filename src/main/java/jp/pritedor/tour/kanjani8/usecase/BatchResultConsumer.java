/*
 * Starts loading the resources listed in an ItemList, skipping names already pending, and runs the
 * loads one after another with Single.concat. Each result goes to ItemResultConsumer, a failure to
 * ResetConsumer, and completion calls PurchaseUseCase2.advanceSyncState. The static pendingIds and
 * syncState of PurchaseUseCase2 are shared across batches.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.LoadState;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

final class BatchResultConsumer implements Consumer<ItemList> {
    private final PurchaseUseCase2 presenter;

    BatchResultConsumer(PurchaseUseCase2 itemUseCase) {
        this.presenter = itemUseCase;
    }

    @Override
    public final void accept(ItemList itemList) {
        PurchaseUseCase2 presenter = this.presenter;
        ItemList request = itemList;
        // A list without hasNext marks the shared sync state FAILED and starts no loads.
        if (!request.hasNext) {
            PurchaseUseCase2.syncState = LoadState.FAILED;
            return;
        }
        List<Single<ShopInput>> singles = new ArrayList();
        for (ItemList.NamedEntry item : request.entries) {
            // pendingIds is keyed by file name and is updated right after queuing, so a name
            // repeated within one list is queued only once.
            if (!PurchaseUseCase2.pendingIds.contains(ResourceUtil.getFileName(item.name))) {
                singles.add(
                        presenter.analyticsHelper.loadResource(item.name, item.selected)
                                .onErrorReturnItem(new ShopInput(ResultCode.InternalError, item.name, ""))
                                .subscribeOn(Schedulers.newThread())
                );
                PurchaseUseCase2.pendingIds.add(ResourceUtil.getFileName(item.name));
            }
        }
        Single
                .concat(singles)
                .subscribe(
                        new ItemResultConsumer(presenter, request),
                        ResetConsumer.INSTANCE,
                        PurchaseUseCase2::advanceSyncState
                );
    }
}
