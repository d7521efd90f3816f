/*
 * Binds a StampCardPresenter to one goods quantity row that shows a name, a price and a quantity
 * under several visibility rules, and has two buttons that change the count. The model arrives
 * through setViewModel, or setVariable with id 93. It is observed at slot 0, so its property
 * changes come back through onFieldChange and markDirty as bits in mDirtyFlags. executeBindings
 * copies and clears those bits, recomputes only the values whose masks they touch and writes the
 * views. The size layout needs a second step because it combines hasProfile and isRecordEnabled.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public final class GoodsQuantityItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    /**
     * Read both by executeBindings and by the click callbacks at tap time; while it is null, every
     * read is skipped and every tap does nothing.
     */
    private jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter viewModel;
    private long mDirtyFlags = -1;
    private final TextView nameText;
    private final FrameLayout addFrame;
    private final TextView discountText;
    private final TextView stockText;
    private final TextView subtitleText;
    private final FrameLayout quantityFrame;
    private final TextView priceText;
    private final FrameLayout countFrame;
    private final LinearLayout sizeLayout;
    private final FrameLayout plusFrame;
    private final FrameLayout extraFrame;
    private final TextView quantityText;
    public final RelativeLayout itemRoot;
    private final View.OnClickListener onMinusClick;
    private final View.OnClickListener onPlusClick;

    private GoodsQuantityItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 13 slots, all found by binding tag because includes and viewsWithIds are null: 0 is
        // itemRoot and 1 to 12 are the text views, frames and size layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.addFrame = ((FrameLayout) bindings[10]);
        this.addFrame.setTag(null);
        this.discountText = ((TextView) bindings[11]);
        this.discountText.setTag(null);
        this.stockText = ((TextView) bindings[12]);
        this.stockText.setTag(null);
        this.subtitleText = ((TextView) bindings[2]);
        this.subtitleText.setTag(null);
        this.quantityFrame = ((FrameLayout) bindings[3]);
        this.quantityFrame.setTag(null);
        this.priceText = ((TextView) bindings[4]);
        this.priceText.setTag(null);
        this.countFrame = ((FrameLayout) bindings[5]);
        this.countFrame.setTag(null);
        this.sizeLayout = ((LinearLayout) bindings[6]);
        this.sizeLayout.setTag(null);
        this.plusFrame = ((FrameLayout) bindings[7]);
        this.plusFrame.setTag(null);
        this.extraFrame = ((FrameLayout) bindings[8]);
        this.extraFrame.setTag(null);
        this.quantityText = ((TextView) bindings[9]);
        this.quantityText.setTag(null);
        this.itemRoot = ((RelativeLayout) bindings[0]);
        this.itemRoot.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick switches on these numbers: 1 lowers the count and 2 raises it.
        this.onMinusClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onPlusClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
                // 0x400 is the first-pass bit. Every mask in executeBindings() includes it, and it
                // alone attaches the click listeners.
                this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    /**
     * Maps each known property id to one bit: 0 to 0x1, 3 to 0x2, 37 to 0x4, 13 to 0x8, 78 to
     * 0x10, 36 to 0x20, 14 to 0x40, 24 to 0x80, 23 to 0x100 and 33 to 0x200. Unknown ids return
     * false. Bits from 0x800 up are set only on the local copy in executeBindings.
     */
    private boolean markDirty(int index) {
        boolean changed = false;
        if (index == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            changed = true;
        }
        else if (index == 3) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            changed = true;
        }
        else if (index == 37) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            changed = true;
        }
        else if (index == 13) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            changed = true;
        }
        else if (index == 78) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            changed = true;
        }
        else if (index == 36) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            changed = true;
        }
        else if (index == 14) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            changed = true;
        }
        else if (index == 24) {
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
        else if (index == 33) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
            }
            changed = true;
        }
        return changed;
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during this pass pending for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int priceTextVisibility = 0;
        int discountTextVisibilityViewGONEViewVISIBLE = 0;
        int nameTextVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1 = null;
        java.lang.String closedNumberOfDecimals6 = null;
        java.lang.String closedQuantity7 = null;
        int itemRootBackgroundColor = 0;
        boolean closed2 = false;
        int subtitleTextVisibility = 0;
        int addFrameVisibilityViewGONEViewVISIBLE = 0;
        boolean todo1 = false;
        jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter viewModel = this.viewModel;
        int countFrameVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String goodsViewTodoViewVISIBLEClosedStockCount2 = null;
        int goodsViewTodoViewVISIBLEClosedStockTextVisibility = 0;
        // 0x7ff is the union of all eleven bits. Example: a change to id 24 sets 0x80, which only
        // 0x481 contains, so only the busy-driven visibilities are recomputed.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // For a summary row or with no selectedItem, this is an empty string.
                    // Otherwise it is the selected item's position, shown in discountText.
                    goodsViewTodoViewVISIBLEClosedStockCount2 = ((!viewModel.hasProfile && viewModel.selectedItem != null) ? (String.valueOf(viewModel.selectedItem.position)) : (""));
                }
            }
            // busy shows addFrame, plusFrame and extraFrame and hides discountText. When not busy,
            // or with no model, it is the reverse, so the two count buttons can be tapped only
            // while busy.
            if ((dirtyFlags & 0x481L) != 0) {
                boolean editable = false;
                if (viewModel != null) {
                    editable = viewModel.busy;
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(editable) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                discountTextVisibilityViewGONEViewVISIBLE = ((editable) ? (View.GONE) : (View.VISIBLE));
                addFrameVisibilityViewGONEViewVISIBLE = ((editable) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // Precedence: profile name when a profile exists, else goods name, else "".
                    // The same text goes to nameText and subtitleText, and compact picks which one
                    // is visible.
                    if (viewModel.hasProfile && viewModel.profile != null) {
                        goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1 = viewModel.profile.thumbnail;
                    }
                    else if (viewModel.goods != null) {
                        goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1 = viewModel.goods.name;
                    }
                    else {
                        goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1 = "";
                    }
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (viewModel != null) {
                    // A price is shown only when both selectedItem and goods are set; otherwise 0
                    // is formatted, so the label shows a yen zero instead of going blank. With no
                    // model the text stays null.
                    closedNumberOfDecimals6 = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewModel.selectedItem != null && viewModel.goods != null ? viewModel.goods.price : 0);
                }
            }
            // finished hides nameText and shows subtitleText; otherwise, or with no model,
            // nameText is shown and subtitleText is GONE.
            if ((dirtyFlags & 0x409L) != 0) {
                boolean compact = false;
                if (viewModel != null) {
                    compact = viewModel.finished;
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(compact) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                nameTextVisibilityViewGONEViewVISIBLE = ((compact) ? (View.GONE) : (View.VISIBLE));
                subtitleTextVisibility = ((compact) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    // A profile row shows an empty quantity; otherwise count is shown as decimal
                    // text, for example 2 gives "2".
                    closedQuantity7 = ((viewModel.hasProfile) ? ("") : (String.valueOf(viewModel.count)));
                }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (viewModel != null) {
                    // even rows get a light grey background
                    itemRootBackgroundColor = ((viewModel.position % 2 == 0) ? (jp.pritedor.tour.kanjani8.definition.AppUtils.toOpaqueColor("F0F0F0")) : (0));
                }
            }
            // The wider mask 0x451 adds 0x10 (id 78), the bit that also drives the isRecordEnabled
            // block, because the size layout depends on both values. priceText only needs the
            // narrower 0x441.
            if ((dirtyFlags & 0x451L) != 0) {
                if (viewModel != null) {
                    // closed2 holds hasProfile. It later forces the size layout to GONE.
                    closed2 = viewModel.hasProfile;
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    if (closed2) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x451L) != 0) {
                    if (closed2) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        // Marks a row without a profile, for which the size layout also depends on
                        // isRecordEnabled; the block after this section rereads it under this bit.
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x441L) != 0) {
                    // A profile row hides the price; a row without a profile, or no model, shows
                    // it.
                    priceTextVisibility = ((closed2) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // isRecordEnabled shows stockText and hides quantityFrame and countFrame; when it is
            // false, or there is no model, stockText is GONE and the two frames are VISIBLE.
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    todo1 = viewModel.isRecordEnabled();
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(todo1) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                goodsViewTodoViewVISIBLEClosedStockTextVisibility = ((todo1) ? (View.VISIBLE) : (View.GONE));
                countFrameVisibilityViewGONEViewVISIBLE = ((todo1) ? (View.GONE) : (View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                todo1 = viewModel.isRecordEnabled();
            }
            if((dirtyFlags & 0x411L) != 0) {
                if(todo1) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        int sizeLayoutVisibilityViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x451L) != 0) {
            // the size layout is hidden for summary rows and when out of stock
            if (closed2) {
                todo1 = true;
            }
            if((dirtyFlags & 0x451L) != 0) {
                if(todo1) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Result: GONE when hasProfile or isRecordEnabled is true; VISIBLE otherwise,
            // including when there is no model.
            sizeLayoutVisibilityViewGONEViewVISIBLE = ((todo1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1);
            TextViewBindingAdapter.setText(this.subtitleText, goodsViewTodoViewVISIBLEClosedNameTextTargetGoodsViewNumberGoodsViewNameTextTarge1);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.nameText.setVisibility(nameTextVisibilityViewGONEViewVISIBLE);
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        // Listeners are attached once, on the first pass: addFrame gets source 2 (count up) and
        // plusFrame gets source 1 (count down).
        if ((dirtyFlags & 0x400L) != 0) {
            this.addFrame.setOnClickListener(this.onPlusClick);
            this.plusFrame.setOnClickListener(this.onMinusClick);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.addFrame.setVisibility(addFrameVisibilityViewGONEViewVISIBLE);
            this.discountText.setVisibility(discountTextVisibilityViewGONEViewVISIBLE);
            this.plusFrame.setVisibility(addFrameVisibilityViewGONEViewVISIBLE);
            this.extraFrame.setVisibility(addFrameVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, goodsViewTodoViewVISIBLEClosedStockCount2);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.stockText.setVisibility(goodsViewTodoViewVISIBLEClosedStockTextVisibility);
            this.quantityFrame.setVisibility(countFrameVisibilityViewGONEViewVISIBLE);
            this.countFrame.setVisibility(countFrameVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, closedNumberOfDecimals6);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.priceText.setVisibility(priceTextVisibility);
        }
        if ((dirtyFlags & 0x451L) != 0) {
            this.sizeLayout.setVisibility(sizeLayoutVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, closedQuantity7);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            // Color 0 converts to a fully transparent ColorDrawable, so odd rows such as position
            // 5 get no visible background while position 4 gets the color.
            ViewBindingAdapter.setBackground(this.itemRoot, Converters.convertColorToDrawable(itemRootBackgroundColor));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Registering at slot 0 is what routes the presenter's notifications into onFieldChange. Bit
     * 0x1 is in every mask, so a new presenter makes every block reread.
     */
    public final void setViewModel(jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter ViewModel) {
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
            case 1: {
                // read callbackOnMinusClickViewNull
                jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter viewModel = this.viewModel;
                boolean callbackOnMinusClickViewNull = (viewModel) != (null);
                if (callbackOnMinusClickViewNull) {
                    // Tapping plusFrame calls addCount(-1) and tapping addFrame calls addCount(1);
                    // no bound on the count is checked here.
                    viewModel.addCount(-1);
                }
                break;
            }
            case 2: {
                // read callbackOnAddClickViewTextViewNull
                jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter viewModel = this.viewModel;
                boolean callbackOnAddClickViewTextViewNull = (viewModel) != (null);
                if (callbackOnAddClickViewTextViewNull) {
                    viewModel.addCount(1);
                }
                break;
            }
        }
    }

    public static GoodsQuantityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root without this row's layout tag, before mapBindings and the casts in the
        // constructor run.
        if (!"layout/item_goods_quantity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsQuantityItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 93 is accepted; any other id returns false and leaves the model unchanged.
        switch (variableId) {
            case 93:
                setViewModel((jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter) variable);
                return true;
        }
        return false;
    }
}
