/*
 * Connects the top toolbar layout (nine buttons, an app bar and a title text) to a
 * NavigationViewModel. Each button's visibility follows one boolean field of the model, the title
 * follows its title, and taps call the model's action methods. The constructor maps eleven views
 * without includes or an id table, creates nine click listeners numbered 1 to 9, and sets 0x800 so
 * the first pass attaches them and fills every view. Change notices reach setDirtyFlag through
 * onFieldChange and set one low bit per property. executeBindings clears the flags under the lock,
 * reads only the properties whose bit, 0x1 or 0x800 is set, and updates the matching views.
 * _internalCallbackOnClick maps a listener number to one model method and does nothing while no
 * model is stored.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class TopToolbarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Visibility source for each button in executeBindings: cart from enabled, help from isDirty,
     * next from editMode, menu from toggle, search from editable, close from saved, favorite from
     * refreshRequested, share from loading, reserve from isEditing.
     */
    public final Button cartButton;
    private final Button helpButton;
    public final Button nextButton;
    public final ImageButton menuButton;
    public final ImageButton searchButton;
    public final ImageButton closeButton;
    public final ImageButton favoriteButton;
    public final ImageButton shareButton;
    public final Button reserveButton;
    public final TextView titleText;
    private final AppBarLayout appBarLayout;
    private NavigationViewModel viewModel;
    /**
     * Bits 0x1 to 0x400 are set by setDirtyFlag, one per observed property, and 0x800 means full
     * rebind. Bits from 0x1000 upward are written only to the local copy inside executeBindings.
     * The field starts at -1 until the constructor sets 0x800.
     */
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // With no includes and no id table, mapBindings finds the eleven views only through their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created once and kept, so a full rebind reattaches the same objects.
     */
    private final android.view.View.OnClickListener onCallback7Click;
    private final android.view.View.OnClickListener onCallback6Click;
    private final android.view.View.OnClickListener onCallback5Click;
    private final android.view.View.OnClickListener onCallback9Click;
    private final android.view.View.OnClickListener onCallback4Click;
    private final android.view.View.OnClickListener onCallback3Click;
    private final android.view.View.OnClickListener onCallback2Click;
    private final android.view.View.OnClickListener onCallback8Click;
    private final android.view.View.OnClickListener onCallback1Click;

    /**
     * The nine listeners share one class and differ only by the number passed in.
     * _internalCallbackOnClick switches on that number, so the numbers here and the case labels
     * there must stay paired.
     */
    private TopToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, so onFieldChange handles only local id 0.
        super(bindingComponent, root, 1);
        // 11 slots, bindings[0] to bindings[10]: the app bar at 0, buttons at 1 to 9, the title at
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cartButton = ((Button) bindings[7]);
        this.cartButton.setTag(null);
        this.helpButton = ((Button) bindings[6]);
        this.helpButton.setTag(null);
        this.nextButton = ((Button) bindings[9]);
        this.nextButton.setTag(null);
        this.menuButton = ((ImageButton) bindings[2]);
        this.menuButton.setTag(null);
        this.searchButton = ((ImageButton) bindings[4]);
        this.searchButton.setTag(null);
        this.closeButton = ((ImageButton) bindings[5]);
        this.closeButton.setTag(null);
        this.favoriteButton = ((ImageButton) bindings[3]);
        this.favoriteButton.setTag(null);
        this.shareButton = ((ImageButton) bindings[1]);
        this.shareButton.setTag(null);
        this.reserveButton = ((Button) bindings[8]);
        this.reserveButton.setTag(null);
        this.appBarLayout = ((AppBarLayout) bindings[0]);
        this.appBarLayout.setTag(null);
        this.titleText = ((TextView) bindings[10]);
        this.titleText.setTag(null);
        // The tags of the mapped views are cleared above; setRootTag stores this binding on the
        // root.
        setRootTag(root);
        // listeners
        onCallback7Click = new android.databinding.generated.callback.OnClickListener(this, 7);
        onCallback6Click = new android.databinding.generated.callback.OnClickListener(this, 6);
        onCallback5Click = new android.databinding.generated.callback.OnClickListener(this, 5);
        onCallback9Click = new android.databinding.generated.callback.OnClickListener(this, 9);
        onCallback4Click = new android.databinding.generated.callback.OnClickListener(this, 4);
        onCallback3Click = new android.databinding.generated.callback.OnClickListener(this, 3);
        onCallback2Click = new android.databinding.generated.callback.OnClickListener(this, 2);
        onCallback8Click = new android.databinding.generated.callback.OnClickListener(this, 8);
        onCallback1Click = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        synchronized (this) {
            // 0x800 is part of every update mask in executeBindings(), so the first pass sets all
            // visibilities and the title, and attaches every click listener. No other code shown
            // sets this bit.
            dirtyFlags = 0x800L;
        }
        // No included bindings here, so unlike the screen bindings nothing else is invalidated
        // first.
        requestRebind();
    }

    public static TopToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/top_toolbar_0" is accepted; any other or null tag throws
        // before any cast.
        if (!"layout/top_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopToolbarBinding(bindingComponent, view);
    }

    // ids are the generated BR property ids of the view model
    private boolean setDirtyFlag(int id) {
        // A recognised id sets exactly one bit and returns true; an unknown id changes nothing and
        // returns false, telling the caller this binding ignores that property.
        boolean result = true;
        // Id 0 sets 0x1, which every mask in executeBindings() includes, so a change to the whole
        // object refreshes every view.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (id == 6) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (id == 53) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (id == 16) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (id == 52) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (id == 64) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (id == 10) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (id == 24) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (id == 58) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (id == 69) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (id == 85) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull2 = false;
        // Read once into a local, so each null check and the call after it see the same object.
        final NavigationViewModel viewModel = this.viewModel;

        // Listener number to button and call, as wired in executeBindings: 1 share→onBack, 2
        // menu→onMenu, 3 favorite→onClose, 4 search→onManual, 5 close→onQr, 6 help→onCancel, 7
        // cart→onEdit, 8 reserve→onNext, 9 next→onSave. An unknown number matches no case and does
        // nothing.
        switch (sourceId) {
            case 9:
            {

                // The three boolean locals are reused across cases. Each case only tests the model
                // for null, so a tap before any model is stored is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSave();
                }
                break;
            }
            case 8:
            {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onNext();
                }
                break;
            }
            case 7:
            {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onEdit();
                }
                break;
            }
            case 6:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 5:
            {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onQr();
                }
                break;
            }
            case 4:
            {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onManual();
                }
                break;
            }
            case 3:
            {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 2:
            {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onMenu();
                }
                break;
            }
            case 1:
            {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onBack();
                }
                break;
            }
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return setDirtyFlag(fieldId);
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;

        boolean viewModelFavoriteVisible = false;
        boolean viewModelReserveVisible = false;
        boolean viewModelMenuVisible = false;
        boolean viewModelNextVisible = false;
        boolean viewModelShareVisible = false;
        boolean viewModelCartVisible = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelCloseVisible = false;
        boolean viewModelSearchVisible = false;
        boolean viewModelHelpVisible = false;
        final NavigationViewModel viewModel = this.viewModel;


        synchronized (this) {
            // Copy and clear under the lock; notices that arrive during the pass set bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xfff covers every property bit and 0x800. When none of them is set, no property is read
        // and the view updates below are all skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each block below has the pattern 0x801 | own bit, so it reads its property on a full
            // rebind, on a whole-model change, or when only that property changed. With a null
            // model the boolean stays false and the view becomes GONE.
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditing
                        viewModelReserveVisible = viewModel.isEditing;
                    }
                // The branch taken is recorded in a bit above 0x800 of the local flags. The view
                // updates below test only masks within 0xfff, so these bits do not decide which
                // views change.
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelReserveVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }

            // Example: after setDirtyFlag(16) the flags are 0x8. 0x8 & 0x809 is nonzero, so
            // refreshRequested is read, while 0x8 & 0x901 and 0x8 & 0x805 are 0 and those views
            // keep their state.
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshRequested
                        viewModelFavoriteVisible = viewModel.refreshRequested;
                    }
                if((dirtyFlags & 0x809L) != 0) {
                    if(viewModelFavoriteVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }

            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggle
                        viewModelMenuVisible = viewModel.toggle;
                    }
                if((dirtyFlags & 0x805L) != 0) {
                    if(viewModelMenuVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }

            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelNextVisible = viewModel.editMode;
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelNextVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelShareVisible = viewModel.loading;
                    }
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelShareVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }

            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelSearchVisible = viewModel.editable;
                    }
                if((dirtyFlags & 0x811L) != 0) {
                    if(viewModelSearchVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDirty
                        viewModelHelpVisible = viewModel.isDirty;
                    }
                if((dirtyFlags & 0x841L) != 0) {
                    if(viewModelHelpVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelCartVisible = viewModel.enabled;
                    }
                if((dirtyFlags & 0x881L) != 0) {
                    if(viewModelCartVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saved
                        viewModelCloseVisible = viewModel.saved;
                    }
                if((dirtyFlags & 0x821L) != 0) {
                    if(viewModelCloseVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }

            // The title is read for 0x400, 0x1 or 0x800. A null model leaves it null, and setText
            // then receives null.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
            }
        }
        // Visibility is either VISIBLE or GONE, so a hidden button takes no space in the bar.
        if ((dirtyFlags & 0x881L) != 0) {

            this.cartButton.setVisibility((viewModelCartVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.helpButton.setVisibility((viewModelHelpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.nextButton.setVisibility((viewModelNextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.menuButton.setVisibility((viewModelMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.searchButton.setVisibility((viewModelSearchVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.closeButton.setVisibility((viewModelCloseVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.favoriteButton.setVisibility((viewModelFavoriteVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x803L) != 0) {

            this.shareButton.setVisibility((viewModelShareVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.reserveButton.setVisibility((viewModelReserveVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only when 0x800 is set, which happens in the constructor and in
        // invalidateAll; property changes never reattach them.
        if ((dirtyFlags & 0x800L) != 0) {

            this.reserveButton.setOnClickListener(onCallback8Click);
            this.nextButton.setOnClickListener(onCallback9Click);
            this.helpButton.setOnClickListener(onCallback6Click);
            this.closeButton.setOnClickListener(onCallback5Click);
            this.searchButton.setOnClickListener(onCallback4Click);
            this.favoriteButton.setOnClickListener(onCallback3Click);
            this.cartButton.setOnClickListener(onCallback7Click);
            this.menuButton.setOnClickListener(onCallback2Click);
            this.shareButton.setOnClickListener(onCallback1Click);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags count as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so every view is refreshed and every
            // listener is reattached.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted: every call returns false and viewModel is left as it is.
        return false;
    }
}
