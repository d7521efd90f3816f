/*
 * Binds the walkthrough screen (a start button, a view pager and a tab strip) to a
 * WalkthroughViewModel, and sets only the button's label. setViewModel or setVariable(93, ...)
 * stores and observes the model and marks bit 0x1. Change callbacks for field ids 0 and 9 mark 0x1
 * or 0x2, and invalidateAll marks 0x4. executeBindings takes and clears those bits under the lock.
 * When any bit in 0x7 is set, it picks the label from the model's loaded flag.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModel;

public final class ActivityWalkthroughBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button startButton;
    public final ViewPager pager;
    public final TabLayout tabDots;
    private WalkthroughViewModel viewModel;
    /**
     * Bits: 0x1 means the model was replaced or field id 0 changed, 0x2 means field id 9 changed,
     * and 0x4 means invalidate-all.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // This layout includes no other layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabDots, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    private ActivityWalkthroughBinding(DataBindingComponent bindingComponent, View root) {
        // There is one local observable field, id 0, used for the view model.
        super(bindingComponent, root, 1);
        // Returns 4 slots: the root at 0, the start button at 1, and the two untagged views at the
        // indices mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.startButton = (Button) bindings[1];
        this.startButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.tabDots = (TabLayout) bindings[2];
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ActivityWalkthroughBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root that was not inflated from this layout, including one with a null
        // tag.
        if (!"layout/activity_walkthrough_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalkthroughBinding(bindingComponent, view);
    }

    /**
     * Field id 0 marks 0x1. Any id other than 0 and 9 returns false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change to field id 9 sets only 0x2. executeBindings() still recomputes the text
            // because its mask 0x7 includes that bit.
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final void setViewModel(WalkthroughViewModel viewModel) {
        // Stops observing the previous model and starts observing this one, so its change
        // callbacks arrive through onFieldChange under local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners about variable id 93, the same id setVariable accepts.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. Changes made during the
        // pass set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLoadedStartButtonJavaLangObjectNullStartButtonAndroidStringBtnNextTitleStartButtonAndroidStringBtnStartTitle = null;
        final WalkthroughViewModel viewModel = this.viewModel;
        // A null model leaves the label null, so the button text is set to null rather than left
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // The string comes from the application's resources, not the button's. Example:
                // loaded true gives R.string.btn_start_title, and loaded false gives
                // R.string.btn_next_title.
                viewModelLoadedStartButtonJavaLangObjectNullStartButtonAndroidStringBtnNextTitleStartButtonAndroidStringBtnStartTitle = GoodsApplication.getInstance().getResources().getString(viewModel.loaded ? R.string.btn_start_title : R.string.btn_next_title);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.startButton, viewModelLoadedStartButtonJavaLangObjectNullStartButtonAndroidStringBtnNextTitleStartButtonAndroidStringBtnStartTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets 0x4, which lies inside the 0x7 mask, so the next pass recomputes the label.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 93:
                setViewModel((WalkthroughViewModel) variable);
                return true;
        }
        return false;
    }
}
