/*
 * Binds a concert row to an EventPeriod: its name, a bitmap decoded from the file path in label,
 * and its start-to-end period. setItem registers the item as observed local field 0; property
 * changes go through markDirty to one bit each, and executeBindings reads the item and sets only
 * the views whose masks are hit.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import jp.pritedor.tour.kanjani8.presentation.goods.EventPeriod;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class ItemConcertBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-only views are looked up; all four slots come from tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView image;
    public final TextView dateText;
    public final TextView titleText;
    
    private EventPeriod item;
    /**
     * Bits: 0x1 item, 0x2 label image, 0x4 name, 0x8 period, 0x10 first bind; each mask is 0x11
     * plus one property bit, e.g. 0x13 for the image.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private ItemConcertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x10 is the first-bind bit and is part of every mask in executeBindings(), so the
            // first pass sets all three views.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Called when an observed field changes; only the item (local field 0) is observed.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    // Maps a changed property id of the item to its dirty flag bit.
    private boolean markDirty(int fieldId) {
        boolean x = true;
        // Id 0 marks the item bit that every mask includes; id 41 maps to the image, 89 to
        // titleText and 60 to dateText, each through its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        } else {
            x = false;
        }
        return x;
    }

    // Applies the item's current state to the views whose flags are dirty.
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null item leaves all three values null, so the image is cleared and both texts are set
        // to null.
        EventPeriod item = this.item;
        String itemName = null;
        Bitmap itemLabelBitmap = null;
        String itemPeriodText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemName = item.name;
            }
            if ((dirtyFlags & 0x13L) != 0 && item != null) {
                // The file is decoded again on every pass that hits 0x13; decodeFile returns null
                // when the path can't be decoded, which leaves the image empty.
                itemLabelBitmap = BitmapFactory.decodeFile(item.label);
            }
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                // A new formatter is built on each pass; the same pattern formats both dates,
                // which are joined by one separator character into a single string.
                SimpleDateFormat dateFormat = DateUtil.createJapanFormat("yyyy\u5e74M\u6708d\u65e5(E)");
                itemPeriodText = dateFormat.format(item.startDate) + "\u301c" + dateFormat.format(item.endDate);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.image.setImageBitmap(itemLabelBitmap);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, itemPeriodText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }
    public void setItem(EventPeriod Item) {
        // Replaces the observed item; bit 0x1 makes the next pass redo all three views.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public static ItemConcertBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view inflated from any other layout fails this tag check with a RuntimeException.
        if (!"layout/item_concert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConcertBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the first-bind bit alone, which every mask includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is accepted; a value of another type throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 47:
                setItem((EventPeriod) variable);
                return true;
        }
        return false;
    }
}
