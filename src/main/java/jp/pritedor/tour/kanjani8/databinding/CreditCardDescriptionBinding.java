/*
 * Holds the views of a credit card description layout: the root, a detail button and two text
 * views. No variable is bound, so a binding pass only clears its single pending bit. The
 * constructor maps the views and requests one pass, and invalidateAll requests another.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;

public final class CreditCardDescriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag. They take slots 1 to 3, and slot 0 is the
     * tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button detailButton;
    private final RelativeLayout rootLayout;
    public final TextView nonRegistButton;
    public final TextView registButton;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.detailBtn, 1);
        sViewsWithIds.put(R.id.nonRegistBtn, 2);
        sViewsWithIds.put(R.id.registBtn, 3);
    }

    private CreditCardDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing here is ever watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailButton = (Button) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nonRegistButton = (TextView) bindings[2];
        this.registButton = (TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // Marks one pending pass, so hasPendingBindings() returns true until executeBindings()
            // runs once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static CreditCardDescriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and reaches the exception below.
        if ("layout/fragment_credit_card_description_0".equals(view.getTag())) {
            return new CreditCardDescriptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        // No views take values from a variable, so this pass only marks the work as done.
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
        // With no observable slots there is no field change to handle, so every notice returns
        // false.
        return false;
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
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
