package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.checkin.MenuPresenter;

public final class DrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView copyRight;
    public final RecyclerView recyclerView;
    public final ScrollView rootScrollView;
    public final TextView versionText;
    public MenuPresenter viewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.txtVersion, 2);
        sViewsWithIds.put(R.id.copyRight, 3);
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.copyRight = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.versionText = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 marks the first pass and bit 0x1 a view model notice. Either one makes
            // hasPendingBindings() return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static DrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and reaches the exception below.
        if ("layout/fragment_drawer_0".equals(view.getTag())) {
            return new DrawerBinding(bindingComponent, view);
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
        // Notices for slot 0 go to updateDirtyFlags; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags(fieldId);
        }
        return false;
    }
    // fieldId 0 marks every property of the view model as changed
    private boolean updateDirtyFlags(int fieldId) {
        // Only the whole-object id 0 sets a bit. Any specific property id returns false, so it
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-pass bit, dropping a pending 0x1. executeBindings
            // clears both the same way, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the viewModel field is not set through this method.
        return false;
    }
}
