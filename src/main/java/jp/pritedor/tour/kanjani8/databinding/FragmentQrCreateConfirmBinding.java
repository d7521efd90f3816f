/*
 * Gives typed access to the views of the QR creation confirm layout: a GIF view and two text views
 * used as buttons, found by their ids. No data is bound. bind() checks the root tag, the
 * constructor maps the views and schedules one pass, and executeBindings() only clears the flag.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentQrCreateConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView createButton;
    public final GifImageView gifView;
    private final RelativeLayout rootLayout;
    public final TextView nonCreateButton;

    /**
     * Every bit stays set until the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    private FragmentQrCreateConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.createButton = (TextView) bindings[3];
        this.gifView = (GifImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nonCreateButton = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static FragmentQrCreateConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag makes bind() throw.
        if (!"layout/fragment_qr_create_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrCreateConfirmBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // There are no variables, so the pass has nothing to apply and only resets the flag, after
        // which hasPendingBindings() returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable object is ever registered.
        return false;
    }

    static {
        // The resource ids differ from the field names: nonCreateBtn goes to nonCreateButton at 2,
        // and createBtn goes to createButton at 3.
        sViewsWithIds.put(R.id.gifView, 1);
        sViewsWithIds.put(R.id.nonCreateBtn, 2);
        sViewsWithIds.put(R.id.createBtn, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }
}
