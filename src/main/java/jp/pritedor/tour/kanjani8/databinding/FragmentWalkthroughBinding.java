package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;

/**
 * Binding for the walkthrough page. It holds view references only and binds no variables, so
 * executeBindings() has nothing to apply.
 */
public final class FragmentWalkthroughBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.txtMainTitle, 2);
        sViewsWithIds.put(R.id.txtSubTitle, 3);
        sViewsWithIds.put(R.id.txtSubText, 4);
    }

    public final ImageView image;
    
    private long mDirtyFlags = -1L;
    private final ScrollView scrollRoot;
    
    public final TextView txtMainTitle;
    public final TextView txtSubText;
    public final TextView txtSubTitle;

    private FragmentWalkthroughBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots. Slot 0 is the ScrollView root, and slots 1 to 4 follow sViewsWithIds.
        // A new view with an id needs its own slot and a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.txtMainTitle = (TextView) bindings[2];
        this.txtSubText = (TextView) bindings[4];
        this.txtSubTitle = (TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // A single pending bit makes hasPendingBindings() report true until the first
            // executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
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

    // No observable fields are bound in this layout.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentWalkthroughBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, or none at all, throws.
        if (!"layout/fragment_walkthrough_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalkthroughBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
