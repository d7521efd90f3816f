/*
 * Binds a check-in popup layout to a ConcertInfoPresenter. It fills the image, start and end time
 * texts, price, description and two section titles, and switches between a start-time block and an
 * end-time block by the presenter's hasBonus flag. The views shared with other popups are passed
 * up to PopupBaseBinding, which also holds the data field; the remaining views are kept here.
 * setData, or a change callback from the presenter, sets one dirty bit per source. executeBindings
 * then rereads only the presenter fields whose bits are set and updates only the views that depend
 * on them.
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

public final class CheckinPopupBinding extends PopupBaseBinding {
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
     * Bits: 0x1 means the presenter was replaced or field 0 changed. 0x2, 0x4, 0x8, 0x10 and 0x20
     * stand for fields 17, 65, 62, 79 and 26. 0x40 means invalidate-all.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 17 hold the views found by id, while tagged views fill slots 0 to 9.
        sViewsWithIds.put(R.id.base_layout, 10);
        sViewsWithIds.put(R.id.popup_above, 11);
        sViewsWithIds.put(R.id.base_image, 12);
        sViewsWithIds.put(R.id.popup_below, 13);
        sViewsWithIds.put(R.id.below_base_image, 14);
        sViewsWithIds.put(R.id.btnCheckin, 15);
        sViewsWithIds.put(R.id.start_label, 16);
        sViewsWithIds.put(R.id.start_line, 17);
    }

    public CheckinPopupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor so that its 18-slot result can feed both
        // the super call and the field assignments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CheckinPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the image, slot 9 the price text and slot 2 the description text. Slots
        // 10 to 17 are the id-only views.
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
            // 0x40 alone matches every mask in executeBindings, so the first pass writes all bound
            // views even before setData is called.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Each observed field id has its own bit, so one property change refreshes only its own views.
     * Example: field 62 sets 0x8, which matches 0x49 and 0x7f but not 0x51, 0x43, 0x61 or 0x45, so
     * only the hasBonus-driven titles and visibilities are redone. Unknown ids return false.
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
        // Stops observing the previous presenter and observes this one as local field 0.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            // 0x1 is in every per-view mask, so replacing the presenter refreshes every bound
            // view.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners about variable id 93, the id setVariable accepts.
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
        // Bits are taken and cleared under the lock. A change during the pass sets new bits and
        // schedules another pass.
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
        // With a null presenter every value keeps its default: texts and photo are null and
        // hasBonus is false.
        ConcertInfoPresenter data = this.data;
        boolean androidDatabindingTrinaryOpDataHasBonus = false;
        // 0x7f is the union of all seven source bits, so any one of them enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 is 0x1 | 0x10 | 0x40. The start text is reread when the presenter, field 79 or
            // invalidate-all is marked.
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    dataStartText = data.startText;
                }
            }
            // 0x43 adds field 17's bit 0x2 to 0x1 and 0x40 for the photo.
            if ((dirtyFlags & 0x43L) != 0) {
                if (data != null) {
                    dataPhoto = data.photo;
                }
            }
            // 0x61 adds field 26's bit 0x20 for the end text.
            if ((dirtyFlags & 0x61L) != 0) {
                if (data != null) {
                    dataEndText = data.endText;
                }
            }
            // 0x45 adds field 65's bit 0x4 for the title.
            if ((dirtyFlags & 0x45L) != 0) {
                if (data != null) {
                    dataTitle = data.title;
                }
            }
            // 0x49 adds field 62's bit 0x8 for hasBonus and for the four values derived from it.
            if ((dirtyFlags & 0x49L) != 0) {
                if (data != null) {
                    androidDatabindingTrinaryOpDataHasBonus = data.hasBonus;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // Record which branch of each conditional binding was taken
                    if (androidDatabindingTrinaryOpDataHasBonus) {
                        // These bits go only into the local copy after the field was cleared. They
                        // never reach hasPendingBindings() and are dropped when executeBindings()
                        // returns.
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
                // Example: hasBonus true gives start_presale_time_title and
                // end_presale_time_title, shows startLayout and hides endTimeLayout. False gives
                // start_sale_time_title and start_performance_time_title with the opposite
                // visibility, so exactly one of the two blocks is visible.
                dataStartTitleAndroidStringStartPresaleTimeTitleStartTitleAndroidStringStartSaleTimeTitle = androidDatabindingTrinaryOpDataHasBonus ? this.startTitle.getResources().getString(R.string.start_presale_time_title) : this.startTitle.getResources().getString(R.string.start_sale_time_title);
                endTitleAndroidStringEndPresaleTimeTitleEndTitleAndroidStringStartPerformanceTimeTitle = androidDatabindingTrinaryOpDataHasBonus ? this.endTitle.getResources().getString(R.string.end_presale_time_title) : this.endTitle.getResources().getString(R.string.start_performance_time_title);
                dataStartLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = androidDatabindingTrinaryOpDataHasBonus ? View.VISIBLE : View.GONE;
                endTimeLayoutAndroidDatabindingTrinaryOpDataHasBonusViewGONEViewVISIBLE = androidDatabindingTrinaryOpDataHasBonus ? View.GONE : View.VISIBLE;
            }
        }
        // The write phase reuses the read-phase masks, so a view is touched only when its inputs
        // were just reread.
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
            // Both views show the same start text, so a change to field 79 updates both.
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
            // Replaces all bits with 0x40, which is enough for a full pass because every mask
            // includes it.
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
