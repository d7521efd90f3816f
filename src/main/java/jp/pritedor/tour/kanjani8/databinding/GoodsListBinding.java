/*
 * Binds a goods list layout to a CartPresenter. It shows the cart's item count and yen total, and
 * keeps the whole root invisible until the presenter reports ready. setViewModel and onFieldChange
 * set bits in mDirtyFlags: 0x1 for the presenter, 0x2 ready, 0x4 totalCount, 0x8 totalPrice and
 * 0x10 for a full pass. executeBindings takes and clears them under the lock and updates only the
 * views whose mask matches. The label texts and the recycler view are exposed as fields but not
 * set by this class.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;

public final class GoodsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView goodsCountLabel;
    public final TextView goodsPriceLabel;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private final TextView goodsCount;
    private final TextView goodsPrice;
    /**
     * Stays null until setViewModel. With no presenter, both texts are set to null and the root is
     * INVISIBLE.
     */
    private CartPresenter viewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.goodsPriceLabel, 3);
        sViewsWithIds.put(R.id.goodsCountLabel, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private GoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the presenter.
        super(bindingComponent, root, 1);
        // Six slots: the tagged root, goodsCount and goodsPrice at 0 to 2, and the id-only labels
        // and recycler view at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goodsCountLabel = (TextView) bindings[4];
        this.goodsPriceLabel = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsCount = (TextView) bindings[1];
        this.goodsCount.setTag(null);
        this.goodsPrice = (TextView) bindings[2];
        this.goodsPrice.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the first pass sets all three
            // bound views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static GoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_goods_list_0".equals(view.getTag())) {
            return new GoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a bit set during the pass stays for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelReady3ViewVISIBLEViewINVISIBLE = 0;
        String stringValueOfViewModelTotalCount1 = null;
        String viewModelTotalPrice4 = null;
        boolean viewModelReady = false;
        CartPresenter viewModel = this.viewModel;

        // 0x1f covers every request bit. ready is read whenever any bit is set, not only 0x2.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.ready
                    viewModelReady = viewModel.ready;
                }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModelReady) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.ready ? View.VISIBLE : View.INVISIBLE
                viewModelReady3ViewVISIBLEViewINVISIBLE = ((viewModelReady) ? (View.VISIBLE) : (View.INVISIBLE));
            // 0x15 is a full pass, a new presenter or a totalCount notice. For example, a
            // totalCount of 3 becomes "3".
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                    // read String.valueOf(viewModel.totalCount)
                    stringValueOfViewModelTotalCount1 = String.valueOf(viewModel.totalCount);
                }
            }
            // 0x19 is a full pass, a new presenter or a totalPrice notice. A total of 1500 is
            // formatted as a Japanese currency amount: the yen sign, grouped digits such as 1,500,
            // and no decimals.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                    // read viewModel.totalPrice as a yen amount
                    viewModelTotalPrice4 = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewModel.totalPrice);
                }
            }
        }
        // INVISIBLE rather than GONE, so the root keeps its space in the parent while the cart is
        // not ready.
        if ((dirtyFlags & 0x13L) != 0) {
            this.rootLayout.setVisibility(viewModelReady3ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.goodsCount, stringValueOfViewModelTotalCount1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.goodsPrice, viewModelTotalPrice4);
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
        // Only slot 0 is registered; other slots return false and cause no rebind.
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
        // ready
        else if (fieldId == 50) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
        // totalCount
        else if (fieldId == 88) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
        // totalPrice
        else if (fieldId == 87) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
    }

    /**
     * Uses the default binding component; the same tag check as bind applies.
     */
    public static GoodsListBinding bindDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public final void setViewModel(CartPresenter viewModel) {
            // Registration comes first so notices from this presenter reach onFieldChange. Bit 0x1
            // then makes every mask match, and 93 is the id that setVariable accepts.
            updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // The full-pass bit alone satisfies every mask, so the other pending bits can be
        // overwritten.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 93 is accepted. A value that is not a CartPresenter fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 93:
                setViewModel((CartPresenter) variable);
                return true;
        }
        return false;
    }
}
