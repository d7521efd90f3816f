/*
 * Exposes a goods image dialog layout's tab dots, view pager and close image under a
 * RelativeLayout root. No variable is bound and nothing is observed. The constructor and
 * invalidateAll set one pending bit, and executeBindings only clears it without touching any view.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.R;

public final class GoodsImageDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView closeImage;
    public final TabLayout tabDots;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabDots, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.close_image, 3);
    }

    private GoodsImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange returns false for every notice.
        super(bindingComponent, root, 0);
        // Four slots: the tagged root at 0, and the id-only views tabDots, view_pager and
        // close_image at 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabDots = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // One pending pass, so hasPendingBindings() stays true until executeBindings() clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static GoodsImageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and reaches the exception below.
        if ("layout/fragment_goods_image_dialog_0".equals(view.getTag())) {
            return new GoodsImageDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        // No view takes a bound value, so the pass only marks the work as done.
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
            // Replaces rather than ORs the flags, since one bit is the only state.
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
