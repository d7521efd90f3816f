/*
 * View model for one item card, backed by a GoodsInfo. It keeps a quantity bounded by the info's
 * maxPosition, publishes quantity changes, item lists and messages on subjects, and holds a bitmap
 * that ItemBitmapLoader fills from the shared static cache path. Its boolean getters read flags
 * and the category straight from goodsInfo.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import android.graphics.Bitmap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class ItemViewModel extends BaseViewModel {

    // Shared by all instances, created lazily by the first one.
    public static Map<String, Bitmap> bitmapCache = null;

    public Bitmap bitmap;

    public int quantity = 0;

    public int toggleCount = 0;

    public GoodsInfo goodsInfo = new GoodsInfo();

    public Subject<QuantityChange> quantitySubject = BehaviorSubject.<QuantityChange>create().toSerialized();

    public Subject<ItemListEvent> listSubject = BehaviorSubject.<ItemListEvent>create().toSerialized();

    /**
     * Unlike the behavior subjects above, this one replays nothing, so only subscribers present at
     * emission time receive a message.
     */
    public final Subject<String> messageSubject = PublishSubject.<String>create().toSerialized();

    @Inject
    public ItemViewModel() {
        if (bitmapCache == null) {
            bitmapCache = new HashMap<>();
        }
    }

    public final void setBitmap(Bitmap value) {
        bitmap = value;
        notifyPropertyChanged(73);
    }

    /**
     * Accepts the change only when the new quantity lies in 0 to maxPosition inclusive. For
     * example, quantity 0 with increment -1 gives -1 and is ignored; with maxPosition 5, quantity
     * 4 plus 1 gives 5 and is accepted.
     */
    public final void changeQuantity(int increment) {
        if (!((quantity + increment >= 0) && (quantity + increment <= goodsInfo.maxPosition))) {
            return;
        }
        quantity += increment;
        goodsInfo.position = quantity;
        quantitySubject.onNext(new QuantityChange(quantity, goodsInfo.title));
        notifyPropertyChanged(23);
    }

    /**
     * For example, toggleCount 3 gives false and 4 gives true; negative even counts also give true
     * because the remainder is 0.
     */
    public final boolean isEvenToggle() { return toggleCount % 2 == 0; }

    public final boolean hasFlag() {
        return goodsInfo.flagged;
    }

    /**
     * Each step guards the next, so a null info, a null or empty item list, or a null or empty
     * first name all give false.
     */
    public final boolean hasFirstItemName() {
        return (goodsInfo != null && goodsInfo.items != null && goodsInfo.items.size() > 0 && goodsInfo.items.get(0).name != null && !goodsInfo.items.get(0).name.isEmpty()) ? true : false;
    }

    public final boolean isEnabled() { return goodsInfo.enabled; }

    /**
     * Visible only when the category is non-empty, which only the goods-record constructor of
     * GoodsInfo can set.
     */
    public final Boolean isVisible() {
        return !AppUtils.isNullOrEmpty(goodsInfo.category);
    }

    public final class QuantityChange {
        public int quantity;
        public String label;

        public QuantityChange(int quantity, String label) {
            this.quantity = quantity;
            this.label = label;
        }
    }

    public final class ItemListEvent {
        public ArrayList<GoodsItem> items;

        public ItemListEvent(ArrayList<GoodsItem> items) {
            this.items = items;
        }
    }
}
