/*
 * Holds cart state for binding and recomputes two totals from the bookmark list.
 * calculateTotalCount sums each bookmark's position, and calculateTotalPrice hands each bookmark
 * to CartTotalAccumulator, which prices it against products. Both methods need items set
 * beforehand, and the price method also needs products. Each method writes its field first and
 * then calls notifyPropertyChanged.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class CartPresenter extends BaseViewModel {
    public List<Bookmark> items;
    public int totalCount = 0;
    public int totalPrice = 0;
    public String textColor = "#000000";
    public String accentColor = "#000000";
    public List<Goods> products;
    public boolean ready = false;

    @Inject
    public CartPresenter() {
    }

    /**
     * Declared to throw Exception so it can serve as an RxJava Predicate; Objects.equals makes a
     * null id match a null code.
     */
    static final boolean matchesCode(String storeCode, Goods product) throws Exception {
        return Objects.equals(product.id, storeCode);
    }

    public final void calculateTotalCount() {
        // A one-element array because the lambda cannot reassign a local; Flowable.fromArray with
        // forEach runs synchronously here, so the sum is complete by the next line, and an empty
        // list gives 0.
        int[] totalCount = new int[]{0};
        Flowable.fromArray(items.toArray(new Bookmark[0]))
                .forEach((bookmark) -> totalCount[0] += bookmark.position);
        this.totalCount = totalCount[0];
        notifyPropertyChanged(88);
    }

    public final void calculateTotalPrice() {
        int[] totalPrice = new int[]{0};
        Flowable.fromArray(items.toArray(new Bookmark[0]))
                .forEach(new CartTotalAccumulator(this, totalPrice));
        this.totalPrice = totalPrice[0];
        notifyPropertyChanged(87);
    }
}
