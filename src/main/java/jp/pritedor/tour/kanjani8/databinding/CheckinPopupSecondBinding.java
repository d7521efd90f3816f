/*
 * Binds a second check-in popup layout to a ConcertInfoPresenter, using the same slots, dirty bits
 * and masks as the first popup binding. It sets the photo, start and end time texts, price,
 * description and two section titles, and shows either the start-time block or the end-time block
 * depending on hasBonus. The shared views live in PopupBaseBinding along with the data field.
 * setData and the presenter's change callbacks each set one bit. executeBindings rereads and
 * rewrites only what those bits select, and bit 0x40 from the constructor or invalidateAll forces
 * everything.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenter;

public final class CheckinPopupSecondBinding extends PopupBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final LinearLayout startLayout;
    private final TextView startTitle;
    private final TextView startTimeText;
    private final TextView endTitle;
    private final TextView endTimeText;
    private final RelativeLayout endTimeLayout;
    /**
     * Bits: 0x1 means the presenter was set or field 0 changed. 0x2 stands for field 17, 0x4 for
     * field 65, 0x8 for field 62, 0x10 for field 79 and 0x20 for field 26. 0x40 means
     * invalidate-all.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 10 to 17, after the ten tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.base_layout, 10);
        sViewsWithIds.put(R.id.popup_above, 11);
        sViewsWithIds.put(R.id.base_image, 12);
        sViewsWithIds.put(R.id.popup_below, 13);
        sViewsWithIds.put(R.id.below_base_image, 14);
        sViewsWithIds.put(R.id.btnCheckin, 15);
        sViewsWithIds.put(R.id.start_label, 16);
        sViewsWithIds.put(R.id.start_line, 17);
    }

    public CheckinPopupSecondBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built first so it can be handed to the private constructor, which
        // needs it for both the super call and its own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CheckinPopupSecondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1 as the image, slot 9 as the price text and slot 2 as the description text,
        // and slots 10 to 17 as the views found by id.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[12], (LinearLayout) bindings[10], (ImageView) bindings[14], (Button) bindings[15], (RelativeLayout) bindings[11], (RelativeLayout) bindings[13], (TextView) bindings[16], (View) bindings[17], (TextView) bindings[9], (TextView) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startLayout = (LinearLayout) bindings[3];
        this.startLayout.setTag(null);
        this.startTitle = (TextView) bindings[4];
        this.startTitle.setTag(null);
        this.startTimeText = (TextView) bindings[5];
        this.startTimeText.setTag(null);
        this.endTitle = (TextView) bindings[6];
        this.endTitle.setTag(null);
        this.endTimeText = (TextView) bindings[7];
        this.endTimeText.setTag(null);
        this.endTimeLayout = (RelativeLayout) bindings[8];
        this.endTimeLayout.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x40 is inside every mask below, so the first pass fills all views even with no
            // presenter set.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Maps each observed field id to a single bit and returns false for any other id. Example:
     * field 17 sets 0x2, which only the 0x43 and 0x7f masks include, so just the photo is reread
     * and redrawn.
     */
    private boolean onChangeData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 65: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 79: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setData(ConcertInfoPresenter data) {
        // Detaches the observer from the old presenter and attaches it to the new one as local
        // field 0.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            // 0x1 appears in every per-view mask, so a new presenter refreshes every bound view.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners about variable id 93, the id setVariable routes here.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData(fieldId);
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset together under the lock, so updates during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataStartTitleAndroidStringStartPresaleTimeTitleStartTitleAndroidStringStartSaleTimeTitle = null;
        int dataStartLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = 0;
        String dataEndText = null;
        Bitmap dataPhoto = null;
        String dataStartText = null;
        String dataTitle = null;
        int endTimeLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = 0;
        String endTitleAndroidStringEndPresaleTimeTitleEndTitleAndroidStringStartPerformanceTimeTitle = null;
        // If the presenter is null, the defaults stand: null texts and photo, and hasBonus false.
        ConcertInfoPresenter data = this.data;
        boolean androidDatabindingTrinaryOpDataHasBonus = false;
        // 0x7f covers all seven source bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 combines the presenter bit, field 79's 0x10 and invalidate-all. It gates the
            // start text.
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    dataStartText = data.startText;
                }
            }
            // 0x43 brings in field 17's 0x2 for the photo.
            if ((dirtyFlags & 0x43L) != 0) {
                if (data != null) {
                    dataPhoto = data.photo;
                }
            }
            // 0x61 brings in field 26's 0x20 for the end text.
            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    dataEndText = data.endText;
                }
            }
            // 0x45 brings in field 65's 0x4 for the title.
            if ((dirtyFlags & 0x45L) != 0) {
                if (data != null) {
                    dataTitle = data.title;
                }
            }
            // 0x49 brings in field 62's 0x8 for hasBonus and the titles and visibilities computed
            // from it.
            if ((dirtyFlags & 0x49L) != 0) {
                if (data != null) {
                    androidDatabindingTrinaryOpDataHasBonus = data.hasBonus;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // Record which branch of each conditional binding was taken
                    if (androidDatabindingTrinaryOpDataHasBonus) {
                        // Written only to the local snapshot; these bits are discarded when
                        // executeBindings() ends and never make hasPendingBindings() report pending
                        // work.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Example: with hasBonus true the titles are start_presale_time_title and
                // end_presale_time_title, startLayout is VISIBLE and endTimeLayout GONE. With
                // false the titles are start_sale_time_title and start_performance_time_title and
                // the visibilities swap.
                dataStartTitleAndroidStringStartPresaleTimeTitleStartTitleAndroidStringStartSaleTimeTitle = androidDatabindingTrinaryOpDataHasBonus ? this.startTitle.getResources().getString(R.string.start_presale_time_title) : this.startTitle.getResources().getString(R.string.start_sale_time_title);
                endTitleAndroidStringEndPresaleTimeTitleEndTitleAndroidStringStartPerformanceTimeTitle = androidDatabindingTrinaryOpDataHasBonus ? this.endTitle.getResources().getString(R.string.end_presale_time_title) : this.endTitle.getResources().getString(R.string.start_performance_time_title);
                dataStartLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = androidDatabindingTrinaryOpDataHasBonus ? View.VISIBLE : View.GONE;
                endTimeLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = androidDatabindingTrinaryOpDataHasBonus ? View.GONE : View.VISIBLE;
            }
        }
        // Each view is written under the same mask that gated reading its inputs.
        if ((dirtyFlags & 0x43L) != 0) {
            this.image.setImageBitmap(dataPhoto);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.startLayout.setVisibility(dataStartLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.startTitle, dataStartTitleAndroidStringStartPresaleTimeTitleStartTitleAndroidStringStartSaleTimeTitle);
            TextViewBindingAdapter.setText(this.endTitle, endTitleAndroidStringEndPresaleTimeTitleEndTitleAndroidStringStartPerformanceTimeTitle);
            this.endTimeLayout.setVisibility(endTimeLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, dataStartText);
            // The same start text feeds the price view as well as the start time view.
            TextViewBindingAdapter.setText(this.priceText, dataStartText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, dataEndText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, dataTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit with 0x40, which alone satisfies every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 93:
                setData((ConcertInfoPresenter) variable);
                return true;
        }
        return false;
    }
}
