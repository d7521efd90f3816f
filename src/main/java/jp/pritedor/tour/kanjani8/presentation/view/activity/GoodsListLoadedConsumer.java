/*
 * Handles a loaded CartState for GoodsListActivity, using the Memo and selection list captured at
 * construction. Progress is hidden first in every case. Only a Success result with non-null
 * tickets is then copied into the activity and its adapter, and the list scrolls back to position
 * 0. Any other result leaves the activity's earlier data in place.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.CartState;

final class GoodsListLoadedConsumer implements Consumer {
    private final GoodsListActivity activity;
    private final Memo entity;
    private final List items;

    GoodsListLoadedConsumer(GoodsListActivity activity, Memo entity, List items) {
        this.activity = activity;
        this.entity = entity;
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        Memo qrEntity = this.entity;
        List selectedItems = this.items;
        CartState result = (CartState) obj;
        activity.hideProgress();
        if (result.status == CardDefinitions.ResultCode.Success && result.tickets != null) {
            // The goodsList set here is what GoodsListSelectionConsumer and
            // GoodsListDetailEventHandler later search, so their lookups see the earlier list
            // until a successful load replaces it.
            activity.goodsList = result.tickets;
            activity.qrCode = qrEntity;
            activity.goodsCategoryList = result.orders;
            activity.selectedGoods = selectedItems;
            activity.bindConcertStage(result.header);
            activity.goodsAdapter.dataEntity = result.header;
            activity.goodsAdapter.buildCategories(result.tickets, result.orders, result.passes);
            activity.goodsAdapter.applyStatuses(selectedItems);
            activity.binding.listView.scrollToPosition(0);
        }
    }
}
