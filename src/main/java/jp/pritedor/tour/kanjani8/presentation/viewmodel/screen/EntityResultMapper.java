/*
 * Turns each ShopCoupon it receives into the Single from GoodsViewModel.load, passing the coupon's
 * status and shop and the item list fixed at construction.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import jp.pritedor.tour.kanjani8.domain.model.ShopCoupon;

public final class EntityResultMapper implements Function {
    private final GoodsViewModel owner;

    private final List items;

    public EntityResultMapper(GoodsViewModel owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object apply(Object result) {
        GoodsViewModel owner = this.owner;
        List items = this.items;
        // Any input other than a ShopCoupon throws ClassCastException here.
        ShopCoupon ticket = (ShopCoupon) result;
        Single loaded = owner.load(ticket.status, ticket.shop, items);
        return loaded;
    }
}
