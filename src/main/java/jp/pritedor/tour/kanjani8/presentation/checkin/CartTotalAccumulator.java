/*
 * Prices one cart bookmark per call. It finds the first product whose id equals the bookmark's
 * label and adds price times position into the shared totals[0], which CartPresenter reads once
 * the iteration ends.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Goods;

final class CartTotalAccumulator implements Consumer {
    private final CartPresenter cart;
    private final int[] totals;

    CartTotalAccumulator(CartPresenter cart, int[] totals) {
        this.cart = cart;
        this.totals = totals;
    }

    @Override
    public final void accept(Object o) {
        CartPresenter cart = this.cart;
        int[] totals = this.totals;
        Bookmark bookmark = (Bookmark) o;
        String storeCode = bookmark.label;
        // blockingFirst(null) yields null when no product matches, so an unmatched bookmark adds
        // nothing; for example, price 1500 and position 2 add 3000.
        Goods goods = Flowable.fromArray(cart.products
                .toArray(new Goods[0]))
                .filter((product) -> CartPresenter.matchesCode(storeCode, product))
                .blockingFirst(null);
        if (goods != null) {
            totals[0] += goods.price * bookmark.position;
        }
    }
}
