/*
 * Binds one goods row layout to an ItemViewModel and turns taps into view-model calls.
 * setViewModel registers the model as observed local field 0 and sets bit 0x1; later property
 * notifications reach onFieldChange, where markDirty turns each property id into one or two dirty
 * bits. executeBindings snapshots and clears those bits, reads only the model values whose masks
 * are hit, then sets visibility, text, bitmap and layout direction on the matching views. The four
 * click listeners are attached under the first-bind bit 0x200 and route every tap through
 * _internalCallbackOnClick, which acts on whatever view model is current at tap time.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem;
import jp.pritedor.tour.kanjani8.presentation.goods.ItemViewModel;

/**
 * One callback method serves all four click listeners, which are told apart by the int id each
 * listener was created with.
 */
public final class ItemCategoryGoodsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to slots 10 to 13 of the array built
     * by mapBindings; slots 0 to 9 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.centerView, 10);
        sViewsWithIds.put(R.id.mainPanel, 11);
        sViewsWithIds.put(R.id.menu, 12);
        sViewsWithIds.put(R.id.optionsPanel, 13);
    }

    public final View centerView;
    public final LinearLayout bookmarkPanel;
    public final ImageView thumbnailView;
    public final ImageView imageView;
    public final FrameLayout mainPanel;
    public final LinearLayout menu;
    public final LinearLayout optionsPanel;
    public final TextView detailButton;
    public final TextView titleText;
    public final TextView priceText;
    
    /**
     * One bit per bound input: 0x1 the view model itself, 0x2 to 0x100 single properties, 0x200
     * first bind. The constructor overwrites this initial value with 0x200.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout prevButtonFrame;
    private final TextView pageNumberText;
    private final FrameLayout nextButtonFrame;
    public final RelativeLayout rootLayout;
    
    private final View.OnClickListener prevClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener submitClickListener;
    
    /**
     * Setting this field directly skips registration and dirty marking, so the views would not
     * refresh; setViewModel does both.
     */
    public ItemViewModel viewModel;
    
    private ItemCategoryGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree into 14 slots; each cast below must match the view type at its
        // slot or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.centerView = (View) bindings[10];
        this.bookmarkPanel = (LinearLayout) bindings[6];
        this.bookmarkPanel.setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.mainPanel = (FrameLayout) bindings[11];
        this.prevButtonFrame = (FrameLayout) bindings[7];
        this.prevButtonFrame.setTag(null);
        this.pageNumberText = (TextView) bindings[8];
        this.pageNumberText.setTag(null);
        this.nextButtonFrame = (FrameLayout) bindings[9];
        this.nextButtonFrame.setTag(null);
        this.menu = (LinearLayout) bindings[12];
        this.optionsPanel = (LinearLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailButton = (TextView) bindings[4];
        this.detailButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.priceText.setTag(null);
        setRootTag(root);
        // These ids match the cases in _internalCallbackOnClick, as the listeners are attached in
        // executeBindings(): 1 for thumbnailView, 2 for detailButton, 3 for prevButtonFrame and 4
        // for nextButtonFrame.
        this.prevClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.detailClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // 0x200 is the first-bind bit. Every mask in executeBindings() includes it, so the
            // first pass sets every view. The click listeners are attached only under this bit.
            this.mDirtyFlags = 0x200L;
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

    // Called when an observed field changes; only the view model (local field 0) is observed.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The super call declares a single local field, so any other id is ignored.
            case 0 :
                return markDirty(fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag bits.
    private boolean markDirty(int fieldId) {
        boolean x = true;
        // Bit 0x1 is in every mask in executeBindings, so property id 0 refreshes every bound
        // view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 73) {
            // This one id marks two bits, 0x4 and 0x8, so both the thumbnail's visibility and its
            // bitmap are refreshed.
            synchronized (this) {
                this.mDirtyFlags |= 0xcL;
            }
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 70) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        } else {
            // Unknown property ids change nothing and report false to the caller.
            x = false;
        }
        return x;
    }

    // Applies the view model's current state to the views whose flags are dirty.
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change marked while views are being set leaves a
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int thumbnailVisibility = 0;
        int priceTextVisibility = 0;
        String viewModelName = null;
        int detailButtonVisibility = 0;
        String viewModelPageNumberString = null;
        int imageViewVisibility = 0;
        int bookmarkPanelVisibility = 0;
        Bitmap viewModelThumbnail = null;
        int rootLayoutDirection = 0;

        // With a null view model every flag stays false, so the row becomes right-to-left,
        // thumbnailView, imageView, detailButton and priceText GONE, bookmarkPanel VISIBLE, and
        // the texts and bitmap null.
        ItemViewModel viewModel = this.viewModel;
        // 0x3ff covers bits 0x1 through 0x200; with none set, no model value is read. Each inner
        // mask is 0x200 plus 0x1 plus one property bit, e.g. 0x205 for thumbnail visibility, so a
        // new view model, first bind or property bit 0x4 each recompute it.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                boolean viewModelIsEvenToggle = false;
                if (viewModel != null) {
                    viewModelIsEvenToggle = viewModel.isEvenToggle();
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    if (viewModelIsEvenToggle) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // 0 is left-to-right, 1 is right-to-left
                rootLayoutDirection = viewModelIsEvenToggle ? 0 : 1;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                boolean viewModelHasFirstItemName = false;
                if (viewModel != null) {
                    viewModelHasFirstItemName = viewModel.hasFirstItemName();
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (viewModelHasFirstItemName) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                thumbnailVisibility = viewModelHasFirstItemName ? View.VISIBLE : View.GONE;
            }
            // The title shows goodsInfo.description; a null goodsInfo on a non-null view model
            // throws NullPointerException here.
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelName = viewModel.goodsInfo.description;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                boolean viewModelIsEnabled = false;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModelIsEnabled) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                imageViewVisibility = viewModelIsEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                // String.valueOf turns the quantity into text, so a quantity of 3 shows as 3; bit
                // 0x100, set for property id 23, refreshes it.
                viewModelPageNumberString = String.valueOf(viewModel.quantity);
            }
            if ((dirtyFlags & 0x241L) != 0) {
                Boolean viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.isVisible();
                }
                // isVisible returns a boxed Boolean; null counts as false and hides detailButton.
                boolean visible = viewModelIsVisible != null ? viewModelIsVisible : false;
                if ((dirtyFlags & 0x241L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                detailButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                boolean viewModelHasFlag = false;
                if (viewModel != null) {
                    viewModelHasFlag = viewModel.hasFlag();
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModelHasFlag) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The two views are complementary: a flagged model shows priceText and hides
                // bookmarkPanel, an unflagged one does the reverse.
                priceTextVisibility = viewModelHasFlag ? View.VISIBLE : View.GONE;
                bookmarkPanelVisibility = viewModelHasFlag ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                viewModelThumbnail = viewModel.bitmap;
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.bookmarkPanel.setVisibility(bookmarkPanelVisibility);
            this.priceText.setVisibility(priceTextVisibility);
        }
        // Listeners are attached only on first bind or after invalidateAll; they read
        // this.viewModel when tapped, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.thumbnailView.setOnClickListener(this.submitClickListener);
            this.prevButtonFrame.setOnClickListener(this.prevClickListener);
            this.nextButtonFrame.setOnClickListener(this.nextClickListener);
            this.detailButton.setOnClickListener(this.detailClickListener);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.thumbnailView.setImageBitmap(viewModelThumbnail);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.pageNumberText, viewModelPageNumberString);
        }
        // setLayoutDirection exists only from API 17, so older devices keep the layout's own
        // direction.
        if ((dirtyFlags & 0x203L) != 0 && getBuildSdkInt() >= 17) {
            this.rootLayout.setLayoutDirection(rootLayoutDirection);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.detailButton.setVisibility(detailButtonVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
        }
    }
    public void setViewModel(ItemViewModel ViewModel) {
        // Registers the new model as local field 0 in place of the old one, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes every bound view on the next
            // executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 93, the id setVariable accepts,
        // changed.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    // Click callback; sourceId is the id each listener was created with.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so a tap on a reused row acts on the model bound now; a null model
        // makes every case do nothing.
        ItemViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // The items are copied before the check; because && binds tighter than ||, the
                    // test means empty, or exactly one item that is out of stock. Example: one
                    // in-stock item emits an event, one out-of-stock item emits nothing, and two
                    // items emit regardless of stock.
                    ArrayList list = new ArrayList<>();
                    list.addAll(viewModel.goodsInfo.items);
                    // no image, or a single image that is not enabled, opens nothing
                    if (list.isEmpty() || list.size() == 1 && !((GoodsItem) list.get(0)).inStock) {
                        break;
                    }
                    // ItemListEvent is an inner class, so it is created on this view model
                    // instance and carries the copied list.
                    viewModel.listSubject.onNext(viewModel.new ItemListEvent(list));
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Emits goodsInfo.title on messageSubject to its subscribers.
                    viewModel.messageSubject.onNext(viewModel.goodsInfo.title);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // prevButtonFrame lowers the quantity by one and nextButtonFrame raises it;
                    // pageNumberText updates only if the model then notifies property id 23 or the
                    // model is set again.
                    viewModel.changeQuantity(-1);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.changeQuantity(1);
                }
                break;
            }
            default:
                break;
        }
    }

    public static ItemCategoryGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, a root view whose tag is not this layout's tag, such
        // as a view inflated from another layout.
        if (!"layout/item_category_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryGoodsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing: 0x200 alone is in every mask, so the next pass redoes
            // every view and reattaches the listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 93 is accepted; a value of another type throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 93:
                setViewModel((ItemViewModel) variable);
                return true;
        }
        return false;
    }
}
