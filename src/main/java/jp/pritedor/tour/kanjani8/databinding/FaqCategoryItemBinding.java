/*
 * Binds a KeywordFilter view model to a list row made of a LinearLayout root and one TextView,
 * which shows the filter's keyword. setViewModel, or setVariable with id 47, stores the model,
 * observes it at slot 0 and requests a rebind. Property changes from the model come back through
 * onFieldChange and markDirty as bits in mDirtyFlags. executeBindings takes and clears those bits
 * and rewrites the text if any of them is set. Instances come only from bind, which checks the
 * root's layout tag first.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FaqCategoryItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    public final TextView categoryName;
    private jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter viewModel;
    private long mDirtyFlags = -1;
    private final LinearLayout layoutRoot;

    private FaqCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 holds the root LinearLayout and slot 1 the category TextView; the count 2 must
        // match the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.categoryName = ((TextView) bindings[1]);
        this.categoryName.setTag(null);
        setRootTag(root);
        synchronized (this) {
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Turns a property id reported by the observed model into a dirty bit: 0 sets 0x1 and 11 sets
     * 0x2. Any other id returns false, so onFieldChange reports no change for it.
     */
    private boolean markDirty(int index) {
        boolean changed = false;
        if (index == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            changed = true;
        }
        else if (index == 11) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            changed = true;
        }
        return changed;
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that lands during this pass
        // leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String categoryKeyword1 = null;
        jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter viewModel = this.viewModel;
        // 0x7 covers all three bits (0x1 model set, 0x2 id 11, 0x4 first pass), so any pending bit
        // rewrites the text; with a null model the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                categoryKeyword1 = viewModel.keyword;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, categoryKeyword1);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Registering at slot 0 is why onFieldChange only handles localFieldId 0; replacing the model
     * moves that registration to the new object.
     */
    public final void setViewModel(jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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

    public static FaqCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this row's layout; any other view is rejected here,
        // before mapBindings and the casts in the constructor run.
        if (!"layout/item_faq_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqCategoryItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 47:
                setViewModel((jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter) variable);
                return true;
        }
        return false;
    }
}
