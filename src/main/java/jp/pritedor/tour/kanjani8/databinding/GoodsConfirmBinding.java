/*
 * Connects the goods confirmation layout to a NavigationViewModel and a GoodsViewModel. bind()
 * checks the root tag, and the constructor maps five views including an included toolbar, creates
 * one click listener with source id 1, and sets 0x10 for a full first pass. The two setters
 * register their models as observed slots 0 and 2 and set dirty bits; later change notices arrive
 * through onFieldChange and set further bits. executeBindings clears the bits under the lock and,
 * depending on which are set, attaches the click listener to rootLayout, copies listModel.label
 * into titleText and passes the view model to the toolbar. A tap on rootLayout posts a ScreenEvent
 * for SimplePresenter to listModel.events.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.checkin.SimplePresenter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class GoodsConfirmBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Five slots; the view at index 0 includes the toolbar layout, whose binding lands at
        // bindings[3].
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"toolbar"},
                new int[]{3},
                new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        // The view with R.id.list lands at bindings[4], which the constructor stores as
        // contentFrame.
        viewsWithIds.put(R.id.list, 4);
    }

    public final RelativeLayout rootLayout;
    public final FrameLayout contentFrame;
    public final RelativeLayout footerLayout;
    public final ToolbarBinding toolbarBinding;
    private final TextView titleText;
    private GoodsViewModel listModel;
    private NavigationViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 set by onChangeListModelState, 0x4 list model replaced or changed
     * as a whole, 0x8 its label property, 0x10 full rebind. It starts at -1 until the constructor
     * sets it to 0x10.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    private GoodsConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.contentFrame = ((FrameLayout) bindings[4]);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.footerLayout = ((RelativeLayout) bindings[0]);
        this.footerLayout.setTag(null);
        this.toolbarBinding = ((ToolbarBinding) bindings[3]);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    public static GoodsConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsConfirmBinding(bindingComponent, view);
    }

    private boolean onChangeViewModelState(int localFieldId) {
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

    private boolean onChangeListModelState(int localFieldId) {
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

    private boolean onChangeListModel(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // generated BR id of the label property
            case 89: {
                // 0x8 falls only inside the 0x1c mask of executeBindings, so a label change
                // re-reads the label and sets the title text without touching the toolbar.
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listModel != null
        boolean listModelJavaLangObjectNull = false;
        // listModel
        final GoodsViewModel listModel = this.listModel;

        // The field was read once into a local, so the null check and the post use the same
        // object. With no list model stored, the tap does nothing.
        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {
            listModel.events.post(new ScreenEvent(SimplePresenter.class));
        }
    }

    public void setViewModel(NavigationViewModel viewModel) {
        // Observed slot 0. Bit 0x1 selects only the toolbar update, whose mask is 0x11.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // generated BR id of the viewModel property
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setListModel(GoodsViewModel listModel) {
        // Slot 2 routes the list model's notifications to onChangeListModel.
        updateRegistration(2, listModel);
        this.listModel = listModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // generated BR id of the listModel property
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState(fieldId);
            }
            case 1: {
                return onChangeListModelState(fieldId);
            }
            case 2: {
                return onChangeListModel(fieldId);
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String label = null;
        final NavigationViewModel viewModel;
        final GoodsViewModel listModel;



        synchronized (this) {
            // Copy and clear under the lock; bits set during the pass stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        listModel = this.listModel;
        // 0x1c = 0x4 | 0x8 | 0x10. The label is read only when the list model, its label or a full
        // rebind is pending. A null model leaves label null, and the text is then set to null.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (listModel != null) {
                    // read listModel.label
                    label = listModel.label;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // clickListener is final, so it only needs attaching on a full rebind (0x10).
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, label);
        }
        // 0x11 = view model changed (0x1) or full rebind (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                toolbarBinding.setListener(viewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, after its listener may have
        // changed.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is part of every mask in executeBindings, so every step runs.
            dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 56 is viewModel and 93 is listModel; any other id returns false, and a wrong type
            // fails the cast.
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
            case 93:
                setListModel((GoodsViewModel) variable);
                return true;
        }
        return false;
    }
}
