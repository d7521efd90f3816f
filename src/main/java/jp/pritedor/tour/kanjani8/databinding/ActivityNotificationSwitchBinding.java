/*
 * Wires the notification switch screen to a NavigationViewModel. Its layout is a root with the
 * included toolbar and a recycler view. The navigation model is observed in slot 0, and a second
 * slot raises its own bit. setViewModel and field changes mark bits and request a rebind.
 * executeBindings passes the model to the toolbar listener when 0x1 or setup bit 0x4 is set, then
 * binds the toolbar.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class ActivityNotificationSwitchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Maps only the recycler view by id, to index 2; the root is index 0 and the toolbar include
     * index 1.
     */
    private static final SparseIntArray viewsWithIds;
    public TicketViewModel notificationSwitchViewModel;
    private NavigationViewModel viewModel;
    public final ToolbarBinding toolbar;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Bits: 0x1 the navigation model, 0x2 observer slot 1, 0x4 setup; -1 is overwritten in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    private ActivityNotificationSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots, local ids 0 and 1, as in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-located root has its tag cleared here.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // The setup bit alone meets mask 0x5, so the first pass installs the toolbar listener.
            this.dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivityNotificationSwitchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws instead of being bound.
        if (!"layout/activity_notification_switch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationSwitchBinding(bindingComponent, view);
    }

    /**
     * Field id 0 from the navigation model raises 0x1; others return false and mark nothing.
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
     * Slot 1 raises 0x2 for field id 0 and returns false for any other field id.
     */
    private boolean onChangeNotificationSwitchViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final void setViewModel(NavigationViewModel variable) {
        // Observer slot 0 moves to the new model before it is stored.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 56 matches the id handled in setVariable.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        case 1:
            return onChangeNotificationSwitchViewModel(fieldId);
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step keeps any bit set during the pass
            // for the next pass.
            this.dirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.viewModel;
        // Example: with flags 0x4 from setup, 0x4 & 0x5 is nonzero, so the toolbar gets the
        // current model, even if it is null.
        if ((flags & 0x5) != 0) {
            this.toolbar.setListener(viewModel);
        }
        // The included toolbar's bindings run right after its listener is updated.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean variableSet = true;
        synchronized (this) {
            // Own dirty bits answer true at once; with none left, the toolbar's state decides.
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
            // Resets to the setup bit, which mask 0x5 accepts.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 56 takes a NavigationViewModel; another type throws ClassCastException, and unknown
        // ids return false.
        switch (variableId) {
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
