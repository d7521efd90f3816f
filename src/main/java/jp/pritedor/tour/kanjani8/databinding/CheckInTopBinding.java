/*
 * Binds a check-in screen layout to a TicketPresenter. The constructor maps the views,
 * setViewModel registers the presenter for change notices, and executeBindings copies the
 * presenter's fields onto texts, visibilities and click listeners. Each notice sets one bit in
 * mDirtyFlags: 0x1 for the whole presenter, 0x2 isMember, 0x4 dateText, 0x8 feeText, 0x10 visible,
 * 0x20 title and 0x40 for a full pass. executeBindings takes and clears these bits under the
 * object lock, then refreshes only the views whose mask matches. The two nested listeners turn
 * clicks into ScreenEvent posts on the presenter's events object.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.TicketPresenter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;

public final class CheckInTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag. mapBindings puts each one at the slot given here,
     * so 12, 13 and 14 follow the tagged slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView background;
    public final Button button;
    public final RelativeLayout layoutButton;
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutDates;
    private final TextView textDescription;
    private final TextView textStartTitle;
    private final TextView textPrice;
    private final TextView textEndTitle;
    private final TextView textHeader;
    private final RelativeLayout layoutSale;
    public final ImageView notifiImage;
    public final TextView textSaleTitle;
    public final View startLine;
    public final TextView textPriceSub;
    /**
     * Stays null until setViewModel. With no presenter, executeBindings leaves every text null and
     * treats visible and isMember as false. Then layoutButton and layoutSale are VISIBLE,
     * layoutDates is GONE, the titles use the sale and performance strings, and both click
     * listeners are removed.
     */
    private TicketPresenter mViewModel;
    /**
     * Created on the first pass that wires listeners and kept afterwards. Later passes only
     * repoint its viewModel field.
     */
    private NavigateFirstListener mNavigateFirstListener;
    private NavigateSecondListener mNavigateSecondListener;
    /**
     * The constructor replaces this all-ones start value with 0x40 before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.background, 12);
        sViewsWithIds.put(R.id.start_line, 13);
        sViewsWithIds.put(R.id.notifiImg, 14);
    }

    private CheckInTopBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots. Slot 0 is the presenter, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 15 slots: tagged views go to the index in their tag and the id-only views go to 12
        // to 14. Each tagged view then has its lookup tag cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[12];
        this.button = (Button) bindings[9];
        this.button.setTag(null);
        this.layoutButton = (RelativeLayout) bindings[10];
        this.layoutButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutDates = (LinearLayout) bindings[1];
        this.layoutDates.setTag(null);
        this.textDescription = (TextView) bindings[11];
        this.textDescription.setTag(null);
        this.textStartTitle = (TextView) bindings[2];
        this.textStartTitle.setTag(null);
        this.textPrice = (TextView) bindings[3];
        this.textPrice.setTag(null);
        this.textEndTitle = (TextView) bindings[4];
        this.textEndTitle.setTag(null);
        this.textHeader = (TextView) bindings[5];
        this.textHeader.setTag(null);
        this.layoutSale = (RelativeLayout) bindings[6];
        this.layoutSale.setTag(null);
        this.notifiImage = (ImageView) bindings[14];
        this.textSaleTitle = (TextView) bindings[7];
        this.textSaleTitle.setTag(null);
        this.startLine = (View) bindings[13];
        this.textPriceSub = (TextView) bindings[8];
        this.textPriceSub.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the first pass sets every bound
            // view once.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public static CheckInTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag (null) or a different tag fails this equals check and reaches the
        // exception, so only a root inflated from this layout is accepted.
        if ("layout/fragment_check_in_top_0".equals(view.getTag())) {
            return new CheckInTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means a bit set by another thread while the
            // pass runs stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisible = false;
        String stringTextStartTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextStartTitleResourcesGetStringRStringStartSaleTimeTitle1 = null;
        String viewModelDateText = null;
        String viewModelTitle = null;
        String stringTextEndTitleResourcesGetStringRStringEndPresaleTimeTitleStringTextEndTitleResourcesGetStringRStringStartPerformanceTimeTitle = null;
        boolean viewModelIsMember1 = false;
        TicketPresenter viewModel = mViewModel;
        int viewModelIsMemberViewVISIBLEViewGONE = 0;
        int viewModelIsMemberViewGONEViewVISIBLE = 0;
        String stringTextSaleTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextSaleTitleResourcesGetStringRStringStartSaleTimeTitle = null;
        String viewModelFeeText = null;
        int viewModelIsMemberViewGONEViewVISIBLE1 = 0;

        // 0x7f covers all seven request bits; when none is set, nothing is read from the
        // presenter.
        if ((dirtyFlags & 0x7fL) != 0) {


                // visible and title are read whenever any bit is set, not only when their own bit
                // is, because they sit directly inside the outer check.
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModelVisible) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.visible ? View.GONE : View.VISIBLE
                viewModelIsMemberViewGONEViewVISIBLE = ((viewModelVisible) ? (View.GONE) : (View.VISIBLE));


            // 0x43 is a full pass, a new presenter or an isMember notice. Example: isMember true
            // makes layoutDates VISIBLE and layoutSale GONE, with the presale strings on the
            // start, end and sale titles. isMember false gives the reverse visibility, with
            // start_sale_time_title and start_performance_time_title.
            if ((dirtyFlags & 0x43L) != 0) {
                    // read viewModel.isMember
                    if (viewModel != null) {
                    viewModelIsMember1 = viewModel.isMember;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if(viewModelIsMember1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isMember ? View.VISIBLE : View.GONE
                    viewModelIsMemberViewVISIBLEViewGONE = ((viewModelIsMember1) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isMember ? @string/end_presale_time_title : @string/start_performance_time_title
                    stringTextEndTitleResourcesGetStringRStringEndPresaleTimeTitleStringTextEndTitleResourcesGetStringRStringStartPerformanceTimeTitle = ((viewModelIsMember1) ? (textEndTitle.getResources().getString(R.string.end_presale_time_title)) : (textEndTitle.getResources().getString(R.string.start_performance_time_title)));
                    // read viewModel.isMember ? @string/start_presale_time_title : @string/start_sale_time_title
                    stringTextSaleTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextSaleTitleResourcesGetStringRStringStartSaleTimeTitle = ((viewModelIsMember1) ? (textSaleTitle.getResources().getString(R.string.start_presale_time_title)) : (textSaleTitle.getResources().getString(R.string.start_sale_time_title)));
                    // read viewModel.isMember ? View.GONE : View.VISIBLE
                    viewModelIsMemberViewGONEViewVISIBLE1 = ((viewModelIsMember1) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.isMember ? @string/start_presale_time_title : @string/start_sale_time_title
                    stringTextStartTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextStartTitleResourcesGetStringRStringStartSaleTimeTitle1 = ((viewModelIsMember1) ? (textStartTitle.getResources().getString(R.string.start_presale_time_title)) : (textStartTitle.getResources().getString(R.string.start_sale_time_title)));
            }
            // 0x45 is a full pass, a new presenter or a dateText notice. The dateText value feeds
            // both textPrice and textPriceSub below.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
            }
            // 0x49 is a full pass, a new presenter or a feeText notice. The feeText value ends up
            // in textHeader.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                    // read viewModel.feeText
                    viewModelFeeText = viewModel.feeText;
                }
            }
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        // The listeners depend only on which presenter is held. They are rewired only on a full
        // pass or a new presenter (0x41), not on single property notices.
        if ((dirtyFlags & 0x41L) != 0) {
            {
                NavigateSecondListener callback0 = null;
                if (mNavigateSecondListener == null) {
                    mNavigateSecondListener = new NavigateSecondListener();
                }
                callback0 = mNavigateSecondListener;

                callback0.viewModel = viewModel;
                // With no presenter, a null listener is passed to setOnClickListener, so onClick
                // is never reached with a null viewModel field.
                if (viewModel == null) {
                    callback0 = null;
                }
                NavigateFirstListener callback1 = null;
                if (mNavigateFirstListener == null) {
                    mNavigateFirstListener = new NavigateFirstListener();
                }
                callback1 = mNavigateFirstListener;

                callback1.viewModel = viewModel;
                if (viewModel == null) {
                    callback1 = null;
                }
                // button posts a ScreenEvent for CartPresenter and layoutButton posts one for
                // NewsViewModel, through the listener classes below.
                this.button.setOnClickListener(callback0);
                this.layoutButton.setOnClickListener(callback1);
            }
        }
        // Inverse of visible: true hides layoutButton with GONE, while false or no presenter shows
        // it.
        if ((dirtyFlags & 0x51L) != 0) {
            this.layoutButton.setVisibility(viewModelIsMemberViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.layoutDates.setVisibility(viewModelIsMemberViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textStartTitle, stringTextStartTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextStartTitleResourcesGetStringRStringStartSaleTimeTitle1);
            TextViewBindingAdapter.setText(this.textEndTitle, stringTextEndTitleResourcesGetStringRStringEndPresaleTimeTitleStringTextEndTitleResourcesGetStringRStringStartPerformanceTimeTitle);
            this.layoutSale.setVisibility(viewModelIsMemberViewGONEViewVISIBLE1);
            TextViewBindingAdapter.setText(this.textSaleTitle, stringTextSaleTitleResourcesGetStringRStringStartPresaleTimeTitleStringTextSaleTitleResourcesGetStringRStringStartSaleTimeTitle);
        }
        // 0x61 is a full pass, a new presenter or a title notice. The title goes to
        // textDescription.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, viewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.textPrice, viewModelDateText);
            TextViewBindingAdapter.setText(this.textPriceSub, viewModelDateText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.textHeader, viewModelFeeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags(fieldId);
        }
        return false;
    }
    // fieldId 0 marks every property of the view model as changed
    private boolean updateDirtyFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isMember
        else if (fieldId == 62) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
        // dateText
        else if (fieldId == 79) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
        // feeText
        else if (fieldId == 26) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
        // visible
        else if (fieldId == 43) {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
        // title
        else if (fieldId == 44) {
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
    }

    /**
     * Reads the viewModel field that executeBindings sets before attaching this listener, and
     * posts a ScreenEvent naming NewsViewModel.
     */
    public static final class NavigateFirstListener implements android.view.View.OnClickListener{
        TicketPresenter viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.events.post(new ScreenEvent(NewsViewModel.class));
        }
    }
    /**
     * Same pattern as the listener above, but the event names CartPresenter; it is attached to
     * button.
     */
    public static final class NavigateSecondListener implements android.view.View.OnClickListener{
        TicketPresenter viewModel;
        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.events.post(new ScreenEvent(CartPresenter.class));
        }
    }
    /**
     * The presenter is registered in slot 0 so its notices reach onFieldChange. Bit 0x1 makes the
     * next pass refresh every view, and 93 is the same variable id that setVariable accepts.
     */
    public final void setViewModel(TicketPresenter viewModel) {
            updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 93:
                setViewModel((TicketPresenter) variable);
                return true;
        }
        return false;
    }
}
