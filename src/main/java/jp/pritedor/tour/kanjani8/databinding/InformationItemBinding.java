/*
 * Binds one DateItem to a row of six views: a date line and a time line formatted from the item's
 * date, a title from its name, an icon shown only when the item is enabled, and a container shown
 * only when it is selected. setInformation or setVariable(47) stores the item and registers it in
 * observed slot 0, so its property changes come back through onFieldChange as dirty bits.
 * executeBindings takes and clears those bits under the lock and rewrites only the views whose
 * masks they hit. Bit 0x40, set by the constructor and invalidateAll, refreshes every view.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.goods.DateItem;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class InformationItemBinding extends ViewDataBinding {

    public final TextView dateText;
    public final FrameLayout container;
    private DateItem information;

    private final LinearLayout rootLayout;
    private final TextView timeText;
    private final ImageView iconView;
    private final TextView titleText;

    /**
     * Pending-change bits: 0x1 is a new item or fieldId 0, 0x2 to 0x20 are one bit per watched
     * fieldId, and 0x40 is a full refresh. They are only read or changed inside
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private InformationItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, and setInformation registers the item in slot 0.
        super(bindingComponent, root, 1);
        // Finds the layout's six views from root, indexed 0 to 5, and clears the tag of each one
        // once it is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        setRootTag(root);
        // the initial bind runs every binding once
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public static InformationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is refused here, with the tag in the message,
        // instead of failing on a cast in the constructor.
        if (!"layout/item_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationItemBinding(bindingComponent, view);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange(fieldId);
        }
        return false;
    }
    /**
     * Maps an item property id to its dirty bit. For example, fieldId 90 sets 0x8, which only mask
     * 0x49 holds, so just the icon visibility is recomputed. Unknown ids return false and leave
     * the flags as they are.
     */
    private boolean onFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final void setInformation(DateItem information) {
        // Registering the new item makes its later changes mark this binding dirty, and the rebind
        // request below applies the new values on the next pass.
        updateRegistration(0, information);
        this.information = information;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 47, the one setVariable routes here,
        // has changed.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int R_iconView_Visible = 0;
        String InformationDateJapanFormat = null;
        boolean informationSelected = false;
        String DateUtilCreateJapanFormatInformationDateAndH_mmJapanFormatInformationDate = null;
        boolean informationEnabled = false;
        int R_container_Invisible = 0;
        String informationName = null;
        DateItem information = this.information;
        // Each mask is 0x1 | 0x40 plus the bits of the fields it reads. For example, 0x45 means a new item, the
        // initial bind, or fieldId 19, and it drives the date text. A null item leaves all texts
        // null and both views GONE.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0 && information != null) {
                InformationDateJapanFormat = DateUtil.createJapanFormat("yyyy年M月d日").format(information.date);
            }
            if ((dirtyFlags & 0x61L) != 0 && information != null) {
                informationName = information.name;
            }
            if ((dirtyFlags & 0x55L) != 0 && information != null) {
                DateUtilCreateJapanFormatInformationDateAndH_mmJapanFormatInformationDate = DateUtil.createJapanFormat("H:mm").format(information.date);
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (information != null) {
                    informationSelected = information.selected;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (informationSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                R_container_Invisible = informationSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (information != null) {
                    informationEnabled = information.enabled;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (informationEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                R_iconView_Visible = informationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each view is written only when its mask meets the taken flags, so fieldId 54 (bit 0x20,
        // mask 0x61) touches only the title text.
        if ((dirtyFlags & 0x43L) != 0) {
            this.container.setVisibility(R_container_Invisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.iconView.setVisibility(R_iconView_Visible);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // This text and the date text both format the same date, one as hour and minute and
            // the other as year, month and day. A new formatter is made on each pass.
            TextViewBindingAdapter.setText(this.timeText, DateUtilCreateJapanFormatInformationDateAndH_mmJapanFormatInformationDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, informationName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, InformationDateJapanFormat);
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
            // This replaces the flags instead of adding to them, because 0x40 alone is already in
            // every mask.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 47:
                setInformation((DateItem) variable);
                return true;
        }
        return false;
    }
}
