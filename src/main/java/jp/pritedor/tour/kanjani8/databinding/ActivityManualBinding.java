/*
 * Ties the manual screen's layout to a NavigationViewModel; the layout is a root containing the
 * included toolbar and a recycler view. A new model or a change notice from an observed object
 * sets a bit and schedules a rebind. During the rebind, executeBindings hands the model to the
 * toolbar as its listener when bit 0x1 or the setup bit 0x4 is set. It then lets the toolbar bind
 * itself. The recycler view is simply exposed for callers.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;

public final class ActivityManualBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Holds one id lookup: the recycler view at index 2, beside the root at 0 and the toolbar
     * include at 1.
     */
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public ProfileViewModel manualViewModel;
    private NavigationViewModel viewModel;
    public final ToolbarBinding toolbar;
    /**
     * Bits: 0x1 navigation model, 0x2 observer slot 1, 0x4 setup; the constructor overwrites the
     * initial -1.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    private ActivityManualBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots, for local ids 0 and 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is reached through its layout tag, which is cleared here; the recycler view is
        // found by id and keeps its tag.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // Only 0x4 is set, which mask 0x5 accepts, so the first pass installs the toolbar
            // listener.
            this.dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivityManualBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout string exactly; otherwise, or when it is null, a
        // RuntimeException is thrown.
        if (!"layout/activity_manual_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManualBinding(bindingComponent, view);
    }

    /**
     * Field id 0 from the navigation model raises 0x1; other field ids return false.
     */
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 1 raises 0x2 for field id 0 and returns false for others.
     */
    private boolean onChangeManualViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(NavigationViewModel variable) {
        // Switches observer slot 0 to the new model, so the old one no longer marks this binding
        // dirty.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 56 is the id that setVariable routes to this setter.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        case 1:
            return onChangeManualViewModel(fieldId);
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The snapshot and reset happen under one lock, so a concurrent setter's bit survives
            // for the next pass.
            this.dirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.viewModel;
        // Example: after setViewModel(null), flags is 0x1, which passes mask 0x5, so the toolbar's
        // listener is set to null.
        if ((flags & 0x5) != 0) {
            this.toolbar.setListener(viewModel);
        }
        // The toolbar's own pending bindings run in this same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean variableSet = true;
        synchronized (this) {
            // Any own bit short-circuits to true; only a clean binding defers to the toolbar.
            if (this.dirtyFlags != 0) {
                return variableSet;
            }
        }
        if (!this.toolbar.hasPendingBindings()) {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns just the setup bit, which still triggers the listener branch.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 56 is cast to NavigationViewModel, throwing ClassCastException for other types;
        // unknown ids return false.
        switch (variableId) {
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
