/*
 * Binds a FAQ row to a KeywordFilter: questionText shows the item's suffix and answerText its
 * prefix. setItem registers the item as observed local field 0, markDirty maps its property
 * changes to one bit each, and executeBindings reads only the field whose mask is hit and sets
 * that text.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter;

public final class ItemFaqBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-only views are looked up; all three slots are tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView questionText;
    public final TextView answerText;
    
    private KeywordFilter item;
    /**
     * Bits: 0x1 item, 0x2 prefix, 0x4 suffix, 0x8 first bind; masks 0xb and 0xd each add one
     * property bit to 0x9.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText = (TextView) bindings[2];
        this.questionText.setTag(null);
        this.answerText = (TextView) bindings[1];
        this.answerText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x8 is the first-bind bit and is part of both masks in executeBindings(), so the
            // first pass sets both texts.
            this.mDirtyFlags = 0x8L;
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
        // Id 0 marks 0x1, which both masks include; id 38 refreshes answerText and 18 refreshes
        // questionText.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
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
        // Snapshot and clear under the lock, so a change marked during this pass leaves a bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null item leaves both strings null, and both texts are set to null.
        KeywordFilter item = this.item;
        String itemSuffix = null;
        String itemPrefix = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                itemSuffix = item.suffix;
            }
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                itemPrefix = item.prefix;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.questionText, itemSuffix);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.answerText, itemPrefix);
        }
    }
    public void setItem(KeywordFilter Item) {
        // Replaces the observed item; bit 0x1 makes the next pass redo both texts.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public static ItemFaqBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view inflated from any other layout fails this tag check with a RuntimeException.
        if (!"layout/item_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFaqBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the first-bind bit alone, so both texts are redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is accepted; a value of another type throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 47:
                setItem((KeywordFilter) variable);
                return true;
        }
        return false;
    }
}
