/*
 * Hooks the manual detail screen's layout up to a NavigationViewModel. The layout holds a root,
 * the included toolbar, a tab strip and a view pager. Only one object is observed, so dirtyFlags
 * uses just 0x1 for the model and 0x2 for the setup pass. executeBindings hands the model to the
 * toolbar as its listener whenever either bit is set, then binds the toolbar. The tab strip and
 * pager are exposed as fields and are never bound here.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class ActivityManualDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Looks up the tab strip at index 2 and the view pager at index 3 by id; index 0 is the root
     * and 1 the toolbar include.
     */
    private static final SparseIntArray viewsWithIds;
    public final TabLayout tabDots;
    private final LinearLayout rootLayout;
    private NavigationViewModel viewModel;
    public final ToolbarBinding toolbar;
    public final ViewPager viewPager;
    /**
     * 0x1 means a new or changed navigation model and 0x2 the setup pass; the constructor replaces
     * -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabDots, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }

    private ActivityManualDetailBinding(DataBindingComponent bindingComponent, View root) {
        // A single observer slot, local id 0, which is the only case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was found by its layout tag and has that tag cleared; views found by id keep
        // theirs.
        this.rootLayout.setTag(null);
        this.tabDots = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // 0x2 falls within mask 0x3, so the first pass sets the toolbar listener.
            this.dirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivityManualDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is exactly this layout string; a null tag also throws.
        if (!"layout/activity_manual_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManualDetailBinding(bindingComponent, view);
    }

    /**
     * Field id 0 on the model raises 0x1; any other field id is ignored and returns false.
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

    public final void setViewModel(NavigationViewModel variable) {
        // Moving observer slot 0 first means changes on a replaced model stop raising 0x1.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 56 is the id setVariable dispatches to this setter.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; every other slot id returns false.
        switch (localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            this.dirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.viewModel;
        // Example: after setViewModel, flags is 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // replaced; the setup value 0x2 passes the same test.
        if ((flags & 0x3) != 0) {
            this.toolbar.setListener(viewModel);
        }
        // The toolbar binds in the same pass, after its listener is set.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean variableSet = true;
        synchronized (this) {
            // True on any own bit; otherwise the answer comes from the toolbar.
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
            // Setting only 0x2 re-runs the whole pass, since mask 0x3 includes it.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 56 is handled; a wrong value type throws ClassCastException from the cast, and
        // any other id returns false.
        switch (variableId) {
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
