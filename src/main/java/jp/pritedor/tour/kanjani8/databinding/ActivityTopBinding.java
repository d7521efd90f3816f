/*
 * Binds the top screen's view tree (a drawer, two frame layouts and an included toolbar layout) to
 * a NavigationViewModel. setData or setVariable(56, ...) stores the model, observes it as local
 * field 0 and marks bit 0x1 dirty. executeBindings later takes and clears the dirty bits. When 0x1
 * or the invalidate-all bit 0x8 is set, it hands the model to the toolbar as its listener, and in
 * every case it then runs the toolbar's own pending bindings. The change callbacks and the binding
 * pass share one long of dirty bits, guarded by synchronizing on the binding.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class ActivityTopBinding extends ViewDataBinding {
    /**
     * Describes the included toolbar layout: it sits inside the view at binding slot 1, and its
     * own binding is stored in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slots in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final FrameLayout drawerContent;
    public final DrawerLayout drawer;
    public MultiViewModel viewModel;
    private NavigationViewModel data;
    /**
     * Pending work as bits: 0x1 data, 0x2 and 0x4 for local fields 1 and 2, and 0x8 for
     * invalidate-all. It is read and written only inside synchronized blocks.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final ToolbarBinding toolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = new SparseIntArray();

        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.drawer, 4);
    }

    private ActivityTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observable fields this binding can register, matching the
        // ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the tree once and returns 5 slots: tagged views at their own index, the included
        // binding at the index sIncludes gives, and id-only views at the index sViewsWithIds
        // gives.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[3];
        this.drawerContent = (FrameLayout) bindings[4];
        this.drawer = (DrawerLayout) bindings[0];
        this.drawer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding, so it is executed and checked for pending work
        // together with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        synchronized (this) {
            // 0x8 is part of the 0x9 mask in executeBindings(), so the first pass always sets the
            // toolbar listener, even with null data.
            this.dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, so its first pass binds all its own expressions and
        // not just the listener passed down from here.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivityTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or one with a
        // null tag, is rejected with a RuntimeException.
        if (!"layout/activity_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopBinding(bindingComponent, view);
    }

    /**
     * Handles changes reported by the observed NavigationViewModel. Only field id 0 counts: it
     * marks 0x1, so the next pass hands the model to the toolbar again. Any other id returns false
     * and leaves the flags alone.
     */
    private boolean onChangeData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 of local field 1 marks bit 0x2. That bit lies outside the 0x9 mask, so the pass
     * it schedules only re-runs the toolbar's bindings.
     */
    private boolean onChangeToolbarState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 of local field 2 marks bit 0x4, which, like 0x2, never triggers setListener by
     * itself.
     */
    private boolean onChangeDrawerState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final void setData(NavigationViewModel data) {
        // Moves the observer from the previous model to this one, so only this model's changes
        // reach onChangeData from now on.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about variable id 56, the same id that setVariable
        // accepts.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData(fieldId);
            case 1:
                return onChangeToolbarState(fieldId);
            case 2:
                return onChangeDrawerState(fieldId);
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NavigationViewModel data = this.data;
        // Example: after setData(model) the bits are 0x1, and 0x1 & 0x9 is nonzero, so the toolbar
        // receives the model. A null model is passed on as null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setListener(data);
        }
        // Runs the toolbar's pending bindings now, including the listener just set, rather than
        // leaving them to its own scheduled pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                setData((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
