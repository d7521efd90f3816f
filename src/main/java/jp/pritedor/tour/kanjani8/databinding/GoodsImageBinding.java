/*
 * Exposes the image view of a goods image layout inside its FrameLayout root. No variable is
 * bound, so executeBindings only clears the pending bit set by the constructor or invalidateAll.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.pritedor.tour.kanjani8.R;

public final class GoodsImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    private GoodsImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange below never has a change to act on.
        super(bindingComponent, root, 0);
        // Two slots: the tagged root at 0 and the image, found by id, at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending pass, so hasPendingBindings() stays true until executeBindings() clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static GoodsImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and reaches the exception below.
        if ("layout/fragment_goods_image_0".equals(view.getTag())) {
            return new GoodsImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single bit, which executeBindings clears on the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
