/*
 * Binds a navigation-drawer row to a NavigationItem and switches between two view groups by its
 * visible flag. When visible is true, arrowImage, badgeImage and bottomLayout show and image and
 * middleLayout are gone; when false, the reverse. The title, subtitle and iconId each go to two
 * views, one in each group, so whichever group is showing has current content. setItem registers
 * the item as local field 0, markDirty maps property changes to bits, and executeBindings applies
 * only the views whose masks are hit.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;

public final class ItemDrawerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-only views are looked up; all ten slots are tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView image;
    public final ImageView badgeImage;
    private final RelativeLayout middleLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView labelText;
    
    private NavigationItem item;
    /**
     * Bits: 0x1 item, 0x2 iconId, 0x4 visible, 0x8 title, 0x10 subtitle, 0x20 first bind; each
     * mask is 0x21 plus one of these, e.g. 0x25 for the visibility group.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout topLayout;
    private final ImageView arrowImage;
    private final RelativeLayout bottomLayout;

    private ItemDrawerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots with topLayout at 0; each cast below must match the view type at its slot or
        // construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.badgeImage = (ImageView) bindings[2];
        this.badgeImage.setTag(null);
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.middleLayout = (RelativeLayout) bindings[3];
        this.middleLayout.setTag(null);
        this.arrowImage = (ImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.labelText = (TextView) bindings[9];
        this.labelText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x20 is the first-bind bit and is present in every mask in executeBindings(), so the
            // first pass sets every view.
            this.mDirtyFlags = 0x20L;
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
        // Id 0 marks 0x1, which every mask includes; 39 refreshes the icons, 75 the visibility
        // group, 51 the title pair and 80 the subtitle pair.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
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
        // With a null item, visible stays false, so image and middleLayout are VISIBLE and the
        // other three GONE; texts become null and iconId stays 0.
        NavigationItem item = this.item;
        int itemIconId = 0;
        int itemVisibleViewVISIBLEViewGONE = 0;
        String itemTitle = null;
        int itemNotVisibleViewVISIBLEViewGONE = 0;
        String itemSubtitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0 && item != null) {
                itemSubtitle = item.subtitle;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                boolean itemVisible = false;
                if (item != null) {
                    itemVisible = item.visible;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (itemVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // One flag yields two complementary values, so after this pass exactly one of the
                // two view groups is VISIBLE.
                boolean itemNotVisible = !itemVisible;
                itemVisibleViewVISIBLEViewGONE = itemVisible ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x25L) != 0) {
                    if (itemNotVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                itemNotVisibleViewVISIBLEViewGONE = itemNotVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x23L) != 0 && item != null) {
                itemIconId = item.iconId;
            }
            if ((dirtyFlags & 0x29L) != 0 && item != null) {
                itemTitle = item.title;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.arrowImage.setVisibility(itemVisibleViewVISIBLEViewGONE);
            this.badgeImage.setVisibility(itemVisibleViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(itemVisibleViewVISIBLEViewGONE);
            this.image.setVisibility(itemNotVisibleViewVISIBLEViewGONE);
            this.middleLayout.setVisibility(itemNotVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Both views in this pair receive item.title.
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both views in this pair receive item.subtitle.
            TextViewBindingAdapter.setText(this.countText, itemSubtitle);
            TextViewBindingAdapter.setText(this.labelText, itemSubtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The same iconId goes to both image views; with a null item that id is 0.
            this.badgeImage.setImageResource(itemIconId);
            this.image.setImageResource(itemIconId);
        }
    }
    public void setItem(NavigationItem Item) {
        // Replaces the observed item; bit 0x1 makes the next pass redo every view.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public static ItemDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view inflated from any other layout fails this tag check with a RuntimeException.
        if (!"layout/item_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDrawerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the first-bind bit alone, which every mask includes, so
            // all views are redone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is accepted; a value of another type throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 47:
                setItem((NavigationItem) variable);
                return true;
        }
        return false;
    }
}
