/*
 * Connects the FAQ screen layout to a NavigationViewModel. bind() checks the root view's tag, and
 * the constructor maps the root LinearLayout, an included toolbar layout and a RecyclerView, then
 * schedules a first pass. setViewModel, or setVariable with id 56, stores the model, registers it
 * as observed slot 0 and sets bit 0x1; later change notices come back through onFieldChange.
 * executeBindings takes and clears dirtyFlags under the lock, hands the model to the toolbar as
 * its listener when 0x1 or 0x4 is set, and then runs the toolbar's own pending bindings.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class FaqBinding extends ViewDataBinding {

    /**
     * One slot per mapped view (3); the view at index 0 includes the toolbar layout, whose binding
     * ends up at bindings[1].
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // mapBindings puts the view with R.id.recyclerView at bindings[2].
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    private final ToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    private NavigationViewModel viewModel;
    /**
     * Bits of pending work for executeBindings: 0x1 for a changed view model, 0x2 set by
     * onChangeListState, 0x4 for a full rebind. It starts at -1, with all bits set, until the
     * constructor replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    private FaqBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots this binding can register; onFieldChange handles
        // local ids 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.toolbarBinding = ((ToolbarBinding) bindings[1]);
        setContainedBinding(toolbarBinding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's layout tag is cleared here; setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        setRootTag(root);
        // rebind dirty flags
        synchronized (this) {
            // 0x4 falls in the 0x5 mask in executeBindings(), so the toolbar listener is set on the
            // first pass even if no view model was set.
            dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so its first pass runs inside executeBindingsOn
        // during this binding's first pass.
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    public static FaqBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_faq_0" is accepted; a null or different tag
        // throws, so the casts in the constructor never run on the wrong layout.
        if (!"layout/activity_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqBinding(bindingComponent, view);
    }

    /**
     * The parameter gets the property id from onFieldChange. Only id 0, the whole object, marks the
     * view model dirty.
     */
    private boolean onChangeToolbarState(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListState(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(NavigationViewModel viewModel) {
        // Slot 0 routes the model's later notifications to onChangeToolbarState through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // generated BR id of the viewModel property
        notifyPropertyChanged(56);
        // Flags from several calls made before the pass runs are OR-ed together and handled in one
        // executeBindings.
        super.requestRebind();
    }

    public ItemsViewModel handler;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarState(fieldId);
            }
            case 1: {
                return onChangeListState(fieldId);
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Copy and clear under the lock: bits set while the pass runs stay in the field and start
        // the next pass.
        long dirtyFlags = 0;
        final NavigationViewModel viewModel;


        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // 0x5 = 0x1 (model set or changed) | 0x4 (full rebind); in either case the toolbar
        // receives the current model, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {


                toolbarBinding.setListener(viewModel);
        }
        // Runs the toolbar's pending work now, so the listener set above takes effect in the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; 0x4 alone reaches every step of
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false; a variable of the wrong type fails the cast with
            // ClassCastException.
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
