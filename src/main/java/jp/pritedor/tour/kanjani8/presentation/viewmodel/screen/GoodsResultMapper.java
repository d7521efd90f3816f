/*
 * Turns each ShopStatus it receives into the Single from GoodsViewModel.load, passing its status
 * and shop and the item list fixed at construction.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;

public final class GoodsResultMapper implements Function {
    private final GoodsViewModel owner;

    private final List items;

    public GoodsResultMapper(GoodsViewModel owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object apply(Object n) {
        GoodsViewModel owner = this.owner;
        List items = this.items;
        // Any input other than a ShopStatus throws ClassCastException here.
        ShopStatus ticket = (ShopStatus) n;
        Single result = owner.load(ticket.status, ticket.shop, items);
        return result;
    }
}
