/*
 * Puts the text of one IndexedText into the title view of a list row whose root is a LinearLayout.
 * The item is set through setManual or setVariable(47) and registered in observed slot 0. Its
 * changes reach onFieldChange, which sets bit 0x1 for fieldId 0 and bit 0x2 for fieldId 81, and
 * 0x4 marks a full refresh. executeBindings copies and clears the bits and, on any of them, writes
 * the text, or null when no item is set.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.goods.IndexedText;

public final class ManualItemBinding extends ViewDataBinding {

    private final LinearLayout rootLayout;
    public final TextView titleText;

    private IndexedText manual;
    /**
     * Bits 0x1, 0x2 and 0x4 together make up mask 0x7, so every pending change leads to one title
     * write.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ManualItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // the initial bind runs every binding once
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ManualItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag throws with that tag in the
        // message.
        if (!"layout/item_manual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ManualItemBinding(bindingComponent, view);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }
    private boolean onFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final void setManual(IndexedText manual) {
        // Slot 0 is the only observed slot, so the current item is the one whose changes mark this
        // binding dirty.
        updateRegistration(0, manual);
        this.manual = manual;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a change during the pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String manualText = null;
        IndexedText manual = this.manual;
        if ((dirtyFlags & 0x7L) != 0) {
            if (manual != null) {
                // read manual.text
                manualText = manual.text;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, manualText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 47:
                setManual((IndexedText) variable);
                return true;
        }
        return false;
    }
}
