/*
 * Binds a GoodsViewModel to one goods list row and turns taps on that row into view-model calls.
 * setViewModel, or setVariable with id 93, stores the model, observes it at slot 0 and sets bit
 * 0x1. Later property changes reach markDirty through onFieldChange, and each id it knows sets one
 * bit of mDirtyFlags. executeBindings takes those bits, recomputes only the values whose masks
 * they hit and writes the matching views. Five click listeners made in the constructor carry
 * source ids 1 to 5. On each tap, _internalCallbackOnClick reads the current model to emit a
 * TextListEvent on listSubject, change the quantity or flip hasError.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import jp.pritedor.tour.kanjani8.R;

public final class GoodsListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by resource id instead of by binding tag; the numbers are their slots in the
     * bindings array. No expression in executeBindings touches them, and the constructor leaves
     * their tags as they are.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView goodsName;
    public final LinearLayout dataLayout;
    public final ImageView goodsImage;
    public final FrameLayout goodsPanel;
    public final View goodsPosition;
    /**
     * Read both by executeBindings and by the click callbacks at tap time; while it is null, every
     * read is skipped and every tap does nothing.
     */
    private jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel;
    private long mDirtyFlags = -1;
    private final RelativeLayout goodsRoot;
    private final TextView countText;
    private final FrameLayout toggleFrame;
    private final ImageView toggleIcon;
    private final TextView closedLabel;
    private final ImageView stockIcon;
    private final TextView addText;
    private final TextView toggleLabel;
    private final TextView priceLabel;
    private final LinearLayout memberLayout;
    private final FrameLayout quantityFrame;
    private final FrameLayout secondFrame;
    public final LinearLayout smallViews;
    private final View.OnClickListener onItemClick;
    private final View.OnClickListener onGroupClick;
    private final View.OnClickListener onMinusClick;
    private final View.OnClickListener onAddClick;
    private final View.OnClickListener onToggleClick;

    static {
        viewsWithIds.put(R.id.goods_position, 14);
        viewsWithIds.put(R.id.data_layout, 15);
        viewsWithIds.put(R.id.smallViews, 16);
        viewsWithIds.put(R.id.goods_panel, 17);
    }

    private GoodsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 18 slots: 0 is the root, 1 to 13 are the views with binding expressions, and 14 to 17
        // are the id-mapped views from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.goodsName = ((TextView) bindings[2]);
        this.goodsName.setTag(null);
        this.dataLayout = ((LinearLayout) bindings[15]);
        this.goodsImage = ((ImageView) bindings[1]);
        this.goodsImage.setTag(null);
        this.goodsPanel = ((FrameLayout) bindings[17]);
        this.goodsPosition = ((View) bindings[14]);
        this.goodsRoot = ((RelativeLayout) bindings[0]);
        this.goodsRoot.setTag(null);
        this.countText = ((TextView) bindings[10]);
        this.countText.setTag(null);
        this.toggleFrame = ((FrameLayout) bindings[11]);
        this.toggleFrame.setTag(null);
        this.toggleIcon = ((ImageView) bindings[12]);
        this.toggleIcon.setTag(null);
        this.closedLabel = ((TextView) bindings[13]);
        this.closedLabel.setTag(null);
        this.stockIcon = ((ImageView) bindings[3]);
        this.stockIcon.setTag(null);
        this.addText = ((TextView) bindings[4]);
        this.addText.setTag(null);
        this.toggleLabel = ((TextView) bindings[5]);
        this.toggleLabel.setTag(null);
        this.priceLabel = ((TextView) bindings[6]);
        this.priceLabel.setTag(null);
        this.memberLayout = ((LinearLayout) bindings[7]);
        this.memberLayout.setTag(null);
        this.quantityFrame = ((FrameLayout) bindings[8]);
        this.quantityFrame.setTag(null);
        this.secondFrame = ((FrameLayout) bindings[9]);
        this.secondFrame.setTag(null);
        this.smallViews = ((LinearLayout) bindings[16]);
        setRootTag(root);
        // These source ids are the cases in _internalCallbackOnClick. Changing an id changes which
        // action its view triggers.
        this.onItemClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onGroupClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onMinusClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onAddClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onToggleClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        synchronized (this) {
                // 0x800 is set only here. Every mask in executeBindings() includes it, so the first
                // pass binds everything.
                this.mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    /**
     * Maps each known property id to its own bit: 0 to 0x1, 73 to 0x2, 35 to 0x4, 77 to 0x8, 21 to
     * 0x10, 14 to 0x20, 36 to 0x40, 78 to 0x80, 23 to 0x100, 15 to 0x200 and 12 to 0x400. Unknown
     * ids return false and set nothing. Bits from 0x1000 up are set only on the local copy inside
     * executeBindings.
     */
    private boolean markDirty(int index) {
        boolean changed = false;
        if (index == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            changed = true;
        }
        else if (index == 73) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            changed = true;
        }
        else if (index == 35) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            changed = true;
        }
        else if (index == 77) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            changed = true;
        }
        else if (index == 21) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            changed = true;
        }
        else if (index == 14) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            changed = true;
        }
        else if (index == 36) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            changed = true;
        }
        else if (index == 78) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
            }
            changed = true;
        }
        else if (index == 23) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
            }
            changed = true;
        }
        else if (index == 15) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
            }
            changed = true;
        }
        else if (index == 12) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
            }
            changed = true;
        }
        return changed;
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving mid-pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: null texts and bitmap, and
        // false for every condition, so each visibility takes its false branch.
        int goodsViewIsClosedViewGONEViewVISIBLE = 0;
        int stockIconVisibility = 0;
        java.lang.String goodsViewNumberOfDecimals4 = null;
        java.lang.String goodsViewIsClosedStringTrueS = null;
        boolean goodsViewIsSoldOut4 = false;
        java.lang.String goodsViewDataNameTarge1 = null;
        int goodsViewVisibility = 0;
        int addTextVisibility = 0;
        Bitmap goodsViewGoodsImage2 = null;
        jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
        int goodsViewVisibilityViewGONEViewVISIBLE = 0;
        int goodsViewGroupIcon = 0;
        int countTextVisibilityViewGONEViewVISIBLE = 0;
        // 0xfff is the union of all twelve bits. Each inner mask is 0x801 plus the bits of the
        // properties its block reads. Example: a change to id 36 sets 0x40, which only 0x841
        // contains, so only the price is reformatted.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                if (viewModel != null) {
                    // Formats price as Japanese yen with grouping and no fraction digits, using a
                    // new formatter on each pass; with no model this stays null and priceLabel is
                    // cleared.
                    goodsViewNumberOfDecimals4 = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewModel.info.price);
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // hasError chooses between the two group drawables; id 12 (0x400) is one of
                    // the ids the toggle callback notifies, so a tap on toggleIcon leads to this
                    // icon being redrawn.
                    goodsViewGroupIcon = ((viewModel.hasError) ? (R.drawable.ga_asset_group_close) : (R.drawable.ga_asset_group_open));
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                boolean goodsViewCanAdd = false;
                if (viewModel != null) {
                    // Source 2 runs the same isAvailable() check, so addText is visible exactly when
                    // its tap would emit.
                    goodsViewCanAdd = viewModel.isAvailable();
                }
                if((dirtyFlags & 0x811L) != 0) {
                    if(goodsViewCanAdd) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                addTextVisibility = ((goodsViewCanAdd) ? (View.VISIBLE) : (View.GONE));
            }
            // The mask has 0x20 (id 14) as well as 0x8 (id 77): 0x20 is also in 0x821, the block
            // that reads only loading, and this result depends on loading and info.enabled.
            if ((dirtyFlags & 0x829L) != 0) {
                boolean goodsViewShowsStockIcon = false;
                if (viewModel != null) {
                    // Closed goods never show the stock icon, even when info.enabled is true.
                    goodsViewShowsStockIcon = !viewModel.loading && viewModel.info.enabled;
                }
                if((dirtyFlags & 0x829L) != 0) {
                    if(goodsViewShowsStockIcon) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                stockIconVisibility = ((goodsViewShowsStockIcon) ? (View.VISIBLE) : (View.GONE));
            }
            // quantity becomes decimal text, for example 3 gives "3"; with no model the text stays
            // null.
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    // read goodsViewCount
                    goodsViewIsClosedStringTrueS = String.valueOf(viewModel.quantity);
                }
            }
            // While loading, toggleFrame, quantityFrame and secondFrame are GONE and toggleIcon
            // and toggleLabel are VISIBLE; when not loading, or with no model, it is the other way
            // round.
            if ((dirtyFlags & 0x821L) != 0) {
                boolean goodsViewIsClosed5 = false;
                if (viewModel != null) {
                    goodsViewIsClosed5 = viewModel.loading;
                }
                if((dirtyFlags & 0x821L) != 0) {
                    if(goodsViewIsClosed5) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                goodsViewIsClosedViewGONEViewVISIBLE = ((goodsViewIsClosed5) ? (View.GONE) : (View.VISIBLE));
                goodsViewVisibility = ((goodsViewIsClosed5) ? (View.VISIBLE) : (View.GONE));
            }
            // active is passed as the clickable argument for toggleIcon, so the toggle takes taps
            // only while active is true.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    goodsViewIsSoldOut4 = viewModel.active;
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    // read goodsViewDataNameTarge1
                    goodsViewDataNameTarge1 = viewModel.info.description;
                }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                if (viewModel != null) {
                    // read goodsViewGoodsImage2
                    goodsViewGoodsImage2 = viewModel.bitmap;
                }
            }
            // Flagged goods that are not loading show closedLabel and hide memberLayout; otherwise
            // closedLabel is GONE and memberLayout VISIBLE. The mask shares 0x20 with the loading
            // block and adds 0x80 (id 78).
            if ((dirtyFlags & 0x8a1L) != 0) {
                boolean goodsViewIsSoldOut = false;
                if (viewModel != null) {
                    goodsViewIsSoldOut = !viewModel.loading && viewModel.info.flagged;
                }
                if((dirtyFlags & 0x8a1L) != 0) {
                    if(goodsViewIsSoldOut) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                countTextVisibilityViewGONEViewVISIBLE = ((goodsViewIsSoldOut) ? (View.VISIBLE) : (View.GONE));
                goodsViewVisibilityViewGONEViewVISIBLE = ((goodsViewIsSoldOut) ? (View.GONE) : (View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.goodsName, goodsViewDataNameTarge1);
        }
        // Listeners are attached only on the first pass because they never change. The source id
        // each view gets decides its action: goodsImage 1, addText 2, quantityFrame 3, toggleFrame
        // 4.
        if ((dirtyFlags & 0x800L) != 0) {
            this.goodsImage.setOnClickListener(this.onMinusClick);
            this.toggleFrame.setOnClickListener(this.onGroupClick);
            this.addText.setOnClickListener(this.onAddClick);
            this.quantityFrame.setOnClickListener(this.onItemClick);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // A null bitmap, from a null model or an unset image, clears whatever image was shown.
            this.goodsImage.setImageBitmap(goodsViewGoodsImage2);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.countText, goodsViewIsClosedStringTrueS);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.toggleFrame.setVisibility(goodsViewIsClosedViewGONEViewVISIBLE);
            this.toggleIcon.setVisibility(goodsViewVisibility);
            this.toggleLabel.setVisibility(goodsViewVisibility);
            this.quantityFrame.setVisibility(goodsViewIsClosedViewGONEViewVISIBLE);
            this.secondFrame.setVisibility(goodsViewIsClosedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.toggleIcon.setImageResource(goodsViewGroupIcon);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Re-attached whenever active changes, because the listener and the clickable flag are
            // set in the same call.
            ViewBindingAdapter.setOnClick(this.toggleIcon, this.onToggleClick, goodsViewIsSoldOut4);
        }
        if ((dirtyFlags & 0x8a1L) != 0) {
            this.closedLabel.setVisibility(countTextVisibilityViewGONEViewVISIBLE);
            this.memberLayout.setVisibility(goodsViewVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x829L) != 0) {
            this.stockIcon.setVisibility(stockIconVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.addText.setVisibility(addTextVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, goodsViewNumberOfDecimals4);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Slot 0 registration lets the model's property notifications come back through onFieldChange.
     * Bit 0x1 is in every mask, so setting a new model makes every block reread.
     */
    public final void setViewModel(jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingObjectId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(bindingObjectId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Source 1 (goodsImage) emits the item list unless the model is loading. With more
            // than one item it always emits; otherwise it emits only when the single item is
            // inStock.
            case 1: {
                jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
                // read callbackOnMinusClickViewRelativeLayoutNull
                boolean callbackOnMinusClickViewRelativeLayoutNull = (viewModel) != (null);
                if (callbackOnMinusClickViewRelativeLayoutNull) {
                    if (viewModel.loading) {
                        break;
                    }
                    // Copies the item references into a new list, so the list in the event keeps
                    // its own size and order if info.items is later changed.
                    java.util.ArrayList<jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem> goodsViewVisibilityViewGONECallbackArgInNull = new java.util.ArrayList<jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem>();
                    goodsViewVisibilityViewGONECallbackArgInNull.addAll(viewModel.info.items);
                    // a single item is only selectable when it is available
                    if (!(goodsViewVisibilityViewGONECallbackArgInNull.size() > 1)) {
                        boolean callbackOnMinusClickViewRelativeLayoutNullSizeGt12 = !goodsViewVisibilityViewGONECallbackArgInNull.isEmpty() && goodsViewVisibilityViewGONECallbackArgInNull.get(0).inStock;
                        if (!(callbackOnMinusClickViewRelativeLayoutNullSizeGt12)) {
                            break;
                        }
                    }
                    viewModel.listSubject.onNext(viewModel.new TextListEvent(goodsViewVisibilityViewGONECallbackArgInNull));
                }
                break;
            }
            case 2: {
                // read callbackOnAddClickViewNull
                jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
                boolean callbackOnAddClickViewNull = (viewModel) != (null);
                if (callbackOnAddClickViewNull) {
                    // isAvailable() is checked again at tap time rather than trusting the visibility
                    // from the last pass.
                    if (viewModel.isAvailable()) {
                        viewModel.listSubject.onNext(viewModel.new TextListEvent(viewModel.info.title));
                    }
                }
                break;
            }
            case 3: {
                // read callbackOnItemClickViewNull
                jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
                boolean callbackOnItemClickViewNull = (viewModel) != (null);
                if (callbackOnItemClickViewNull) {
                    // quantityFrame (source 3) lowers quantity by one and toggleFrame (source 4)
                    // raises it by one; no bound is checked here.
                    viewModel.changeQuantity(-1);
                }
                break;
            }
            case 4: {
                // read callbackOnGroupClickViewNull
                jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
                boolean callbackOnGroupClickViewNull = (viewModel) != (null);
                if (callbackOnGroupClickViewNull) {
                    viewModel.changeQuantity(1);
                }
                break;
            }
            case 5: {
                jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel viewModel = this.viewModel;
                boolean callbackToggleFlipViewModelViewModel = (viewModel) != (null);
                if (callbackToggleFlipViewModelViewModel) {
                    // read callbackToggleFlipViewModelViewModelHasError
                    boolean callbackToggleFlipViewModelViewModelHasError2 = !viewModel.hasError;
                    viewModel.hasError = callbackToggleFlipViewModelViewModelHasError2;
                    viewModel.notifyPropertyChanged(49);
                    viewModel.notifyPropertyChanged(12);
                }
                break;
            }
        }
    }

    public static GoodsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that does not carry this row's layout tag, before mapBindings and the
        // casts in the constructor run.
        if (!"layout/item_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsListItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with the first-pass bit, which every mask includes, so the
        // next pass rewrites every view and re-attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 93 is accepted; for any other id this returns false and nothing is stored.
        switch (variableId) {
            case 93:
                setViewModel((jp.pritedor.tour.kanjani8.presentation.goods.GoodsViewModel) variable);
                return true;
        }
        return false;
    }
}
