/*
 * View model for one goods card, holding a GoodsInfo, the chosen quantity, the loading and error
 * state and the card's bitmap. Quantity changes are checked against the info's maxPosition,
 * written back into the info's position, and published on changeSubject. GoodsBitmapLoader fills
 * the shared static bitmap cache and calls setBitmap. Callers bind through the data-binding
 * callbacks and subscribe to the subjects.
 */
package jp.pritedor.tour.kanjani8.presentation.goods;

import android.graphics.Bitmap;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class GoodsViewModel extends BaseViewModel {

    // Shared by all instances, created lazily by the first one.
    public static Map<String, Bitmap> bitmapCache = null;

    /**
     * Only the most recently added callback is kept; each call overwrites the previous one.
     */
    private android.databinding.Observable.OnPropertyChangedCallback view;

    public Bitmap bitmap;

    public boolean loading = false;

    public GoodsInfo info = new GoodsInfo();

    public int quantity = 0;

    public boolean hasError = false;

    public boolean active = true;

    /**
     * Behavior subjects replay the latest event to new subscribers, and serializing them delivers
     * concurrent onNext calls one at a time.
     */
    public Subject<QuantityEvent> changeSubject = BehaviorSubject.<QuantityEvent>create().toSerialized();

    public Subject<TextListEvent> listSubject = BehaviorSubject.<TextListEvent>create().toSerialized();

    @Inject
    public GoodsViewModel() {
        if (bitmapCache == null) {
            bitmapCache = new HashMap<>();
        }
    }

    @Override
    public final void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback view) {
        // The superclass registration runs first, and the view reference is then kept here as well.
        super.addOnPropertyChangedCallback(view);
        this.view = view;
    }

    public final void setBitmap(Bitmap value) {
        bitmap = value;
        notifyPropertyChanged(73);
    }

    public final void setActive(boolean value) {
        active = value;
        notifyPropertyChanged(15);
    }

    /**
     * The change is applied only if the new total stays within 0 and maxPosition; otherwise it is
     * dropped silently with no event. For example, quantity 2 with maxPosition 3 accepts +1
     * (giving 3) but ignores +2; the accepted event carries the info's title.
     */
    public final void changeQuantity(int increment) {
        if (!((quantity + increment <= info.maxPosition) && (quantity + increment >= 0))) {
            return;
        }
        quantity += increment;
        info.position = quantity;
        changeSubject.onNext(new QuantityEvent(quantity, info.title));
        notifyPropertyChanged(23);
    }

    /**
     * Usable only when not loading and the info has a non-empty category, which only the
     * goods-record constructor of GoodsInfo can set.
     */
    public final boolean isAvailable() {
        return !loading && !AppUtils.isNullOrEmpty(info.category);
    }

    public final class QuantityEvent {
        public int quantity;
        public String label;

        public QuantityEvent(int quantity, String label) {
            this.quantity = quantity;
            this.label = label;
        }
    }

    /**
     * The String constructor leaves isText false and items null; the list constructor sets isText
     * true and text to an empty string.
     */
    public final class TextListEvent {
        public String text;
        public ArrayList<GoodsItem> items;
        public boolean isText;

        public TextListEvent(String text) {
            this.text = text;
            isText = false;
        }

        public TextListEvent(ArrayList<GoodsItem> items) {
            this.items = items;
            isText = true;
            text = "";
        }
    }


}
