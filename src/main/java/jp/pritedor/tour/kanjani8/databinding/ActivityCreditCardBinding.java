/*
 * Connects the credit card screen layout, which contains an included toolbar layout and a WebView,
 * to a NavigationViewModel that is handed to the toolbar as its listener. bind() checks the root
 * view's tag and builds the binding. The constructor maps the views, attaches the toolbar binding
 * and schedules a first pass. setModel(), or setVariable(56, ...), stores the model, observes it
 * in slot 0 and marks it dirty. executeBindings() then passes the model to the toolbar and runs
 * the toolbar's own bindings. dirtyFlags is only read or written while holding the instance lock.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class ActivityCreditCardBinding extends ViewDataBinding {

    /**
     * Sized for the three binding slots: root at 0, the included toolbar at 1 and the WebView at
     * 2. The static block at the end fills it in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout container;

    public final WebView webView;

    public CachedViewModel viewModel;

    private NavigationViewModel model;
    private final ToolbarBinding toolbar;
    /**
     * Starts with every bit set. The constructor replaces it with 0x4 before the first pass.
     */
    private long dirtyFlags = -1L;

    private ActivityCreditCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 observed slots, 0 for the model and 1 for the toolbar, matching the switch
        // in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The array indices follow the static tables: index 1 is the included toolbar binding,
        // index 0 the root LinearLayout and index 2 the WebView found by its id.
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // 0x4 marks a full pass. It lies inside the 0x5 mask in executeBindings(), so the
            // first pass sets the toolbar listener even while the model is still null.
            this.dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0, a change to the whole object, marks the model dirty. Returning false for
     * any other id tells the caller that nothing needs rebinding.
     */
    private boolean onChangeModel(int fieldId) {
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

    private boolean onChangeToolbar(int fieldId) {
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

    public static ActivityCreditCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditCardBinding(bindingComponent, view);
    }

    public void setModel(NavigationViewModel model) {
        // Registering before the field is assigned moves slot 0 from the old model to the new one,
        // so later change notifications come from the current model only.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 56 is the same variable id that setVariable() accepts.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final NavigationViewModel model = this.model;
        // 0x5 combines a model change (0x1) with a full pass (0x4). For example, setModel() sets
        // 0x1, 0x1 & 0x5 is non-zero, and the toolbar receives the model, including a null one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setListener(model);
        }
        // Runs on every pass, whatever the bits, so pending changes in the toolbar are applied
        // together with this binding's own changes.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is also reported as pending while the included toolbar's own hasPendingBindings() is
        // true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel(fieldId);
            case 1:
                return onChangeToolbar(fieldId);
        }
        return false;
    }

    static {
        // Declares that the root (index 0) includes the "toolbar" layout, which is placed at
        // binding index 1. The WebView is located by its id at index 2.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.webView, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than combining them, and also invalidates the toolbar so
            // that both redo a full pass.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        switch (variableId) {
            case 56:
                setModel((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
