/*
 * Fills the top view of the not-checked-in fragment from a CheckInViewModel: a photo, venue, date,
 * message and check-in texts, two visibility flags, and a click handler on the tap area. Changes
 * to the observed model arrive through onFieldChange() and onChangeViewData(), which set one dirty
 * bit per field. setViewData() sets the bit for the whole object. executeBindings() copies and
 * clears the bits, reads only the fields whose masks match, and then writes to the views under the
 * same masks. Tapping tapLayout posts a ScreenEvent that carries NewsViewModel.class to the
 * model's events, but only while a model is set.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;
import jp.pritedor.tour.kanjani8.presentation.checkin.CheckInViewModel;

/**
 * Field ids map to bits: 0 sets 0x1, 7 the photo (0x2), 89 venueText (0x4), 19 dateText (0x8), 43
 * showTicket (0x10), 44 messageText (0x20), 28 checkInText (0x40), and 71 checkInTextShown (0x80).
 * 0x100 is the first pass.
 */
public final class FragmentNotCheckInTopBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included. Every view comes from this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView imageView;
    public final ImageView infoIcon;
    private final RelativeLayout headerLayout;
    private final RelativeLayout tapLayout;
    private final TextView nameText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final TextView labelText;
    /**
     * Created once, in the constructor. It is attached to tapLayout only on passes that carry
     * 0x100.
     */
    private final View.OnClickListener clickListener;

    private CheckInViewModel viewData;

    /**
     * Every bit stays set until the constructor replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    private FragmentNotCheckInTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.infoIcon = (ImageView) bindings[7];
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.tapLayout = (RelativeLayout) bindings[4];
        this.tapLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick ignores sourceId, so the 1 given here is never checked.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1); // click
        synchronized (this) {
            // 0x100 alone is enough for the first pass. Every mask in executeBindings() contains
            // it, so all views and the click listener are applied.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returning true makes the base class schedule a rebind. A field id not listed here returns
     * false and causes no pass.
     */
    private boolean onChangeViewData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 89: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 43: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 44: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 71: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentNotCheckInTopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_not_check_in_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotCheckInTopBinding(bindingComponent, view);
    }

    public void setViewData(CheckInViewModel viewData) {
        // Moving observation slot 0 to the new model means that later field notifications from it
        // reach onFieldChange(), and notifications from the previous model no longer do.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            // 0x1 is in every mask in executeBindings(), so replacing viewData refreshes every
            // view, including when it becomes null.
            dirtyFlags |= 0x1L;
        }
        // 93 is the variable id handled by setVariable().
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // schedules its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what a null model produces: null texts and bitmap, and false flags.
        // As a result tapLayout becomes VISIBLE and subtitleText becomes GONE.
        String viewDataMessageText = null;
        int viewDataShowTickets = 0;
        int viewDataCheckInTextShownViewVisibleView = 0;
        Bitmap viewDataPhoto = null;
        String viewDataVenueText = null;
        String viewDataDateText = null;
        String viewDataCheckInText = null;
        boolean viewDataShowTicket = false;
        boolean viewDataCheckInTextShown = false;
        final CheckInViewModel viewData = this.viewData;
        // 0x1ff covers the eight field bits plus the full-pass bit 0x100. When none of them is
        // set, no field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x111 means the whole object changed (0x1), showTicket changed (0x10) or a full pass
            // (0x100).
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewData != null) {
                    // read viewData.showTicket
                    viewDataShowTicket = viewData.showTicket;
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (viewDataShowTicket) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read viewData.showTicket ? View.GONE : View.VISIBLE
                viewDataShowTickets = viewDataShowTicket ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewData != null) {
                    // read viewData.messageText
                    viewDataMessageText = viewData.messageText;
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewData != null) {
                    // read viewData.checkInText
                    viewDataCheckInText = viewData.checkInText;
                }
            }
            // 0x103 means the whole object changed, the photo changed (0x2) or a full pass.
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewData != null) {
                    // read viewData.photo
                    viewDataPhoto = viewData.photo;
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewData != null) {
                    // read viewData.venueText
                    viewDataVenueText = viewData.venueText;
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewData != null) {
                    // read viewData.dateText
                    viewDataDateText = viewData.dateText;
                }
            }
            // 0x181 means the whole object changed, checkInTextShown changed (0x80) or a full
            // pass.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewData != null) {
                    // read viewData.checkInTextShown
                    viewDataCheckInTextShown = viewData.checkInTextShown;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewDataCheckInTextShown) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewData.checkInTextShown ? View.VISIBLE : View.GONE
                viewDataCheckInTextShownViewVisibleView = viewDataCheckInTextShown ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // A null bitmap, for example after setViewData(null), clears the image.
            this.imageView.setImageBitmap(viewDataPhoto);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.tapLayout.setVisibility(viewDataShowTickets);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full pass attaches the listener. Replacing the model does not need to
            // re-attach it, because the click handler reads the model's field at tap time.
            this.tapLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The names of the views do not match the fields they show: nameText shows
            // messageText, descriptionText shows dateText, subtitleText shows checkInText and
            // labelText shows venueText.
            TextViewBindingAdapter.setText(this.nameText, viewDataMessageText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewDataDateText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewDataCheckInText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // subtitleText takes its text from 0x141 and its visibility from 0x181. A
            // checkInTextShown change alone leaves the text as it is.
            this.subtitleText.setVisibility(viewDataCheckInTextShownViewVisibleView);
        }
        // Example: a change to venueText alone sets 0x4. Then 0x4 & 0x105 is non-zero, so only the
        // venueText read and this setter run, and no other view is touched.
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewDataVenueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData(fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read when the tap happens, so a tap always acts on the most recent
        // setViewData() value.
        final CheckInViewModel viewData = this.viewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            // Each tap posts a new ScreenEvent instance.
            viewData.events.post(new ScreenEvent(NewsViewModel.class));
        }
    }

    static {
        // The info icon has no binding tag, so it is found by its id and placed at index 7.
        sViewsWithIds.put(R.id.ic_info, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 alone is enough, because every mask in executeBindings() contains
            // that bit.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false.
        switch (variableId) {
            case 93:
                setViewData((CheckInViewModel) variable);
                return true;
        }
        return false;
    }
}
