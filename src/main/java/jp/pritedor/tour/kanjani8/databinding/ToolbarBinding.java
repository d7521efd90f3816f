/*
 * Drives a toolbar from a NavigationViewModel. Boolean fields of the model show or hide nine
 * buttons (VISIBLE or GONE), another field enables next, and the title field is copied to the
 * text. Clicks flow back through the callback OnClickListener objects, each built with an id.
 * _internalCallbackOnClick maps that id to one view-model method, reading the current model at
 * click time. setListener() and property-change callbacks only OR bits into mDirtyFlags and
 * request a rebind; executeBindings() takes and clears them under the lock and updates only the
 * views whose masks they hit.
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

/**
 * Binds a NavigationViewModel to the toolbar: the visibility of nine buttons, whether next is
 * enabled, and the title. Bit 0x1 is the view model reference and 0x1000 a full refresh. Both are
 * in every mask in executeBindings(), and 0x1000 alone also attaches the click listeners.
 */
public final class ToolbarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Read both by executeBindings() and by the click dispatch, so a click always goes to
     * whichever model is set at that moment.
     */
    private NavigationViewModel listener;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x1000.
     */
    private long mDirtyFlags = -1L;
    public final ImageButton closeButton;
    public final ImageButton shareButton;
    public final Button favoriteButton;
    public final ImageButton backButton;
    public final Button searchButton;
    public final Button nextButton;
    public final ImageButton prevButton;
    public final Button doneButton;
    private final AppBarLayout appBar;
    private final Button actionButton;
    public final TextView titleText;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener4;
    private final View.OnClickListener listener5;
    private final View.OnClickListener listener6;
    private final View.OnClickListener listener7;
    private final View.OnClickListener listener8;
    private final View.OnClickListener listener9;

    private ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, slot 0, which setListener() registers.
        super(bindingComponent, root, 1);
        // mapBindings returns the eleven tagged views by position; the indices must match the
        // layout, and each tag is cleared after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.closeButton = (ImageButton)bindings[1];
        this.closeButton.setTag(null);
        this.shareButton = (ImageButton)bindings[3];
        this.shareButton.setTag(null);
        this.favoriteButton = (Button)bindings[7];
        this.favoriteButton.setTag(null);
        this.backButton = (ImageButton)bindings[2];
        this.backButton.setTag(null);
        this.searchButton = (Button)bindings[4];
        this.searchButton.setTag(null);
        this.nextButton = (Button)bindings[8];
        this.nextButton.setTag(null);
        this.prevButton = (ImageButton)bindings[5];
        this.prevButton.setTag(null);
        this.doneButton = (Button)bindings[9];
        this.doneButton.setTag(null);
        this.appBar = (AppBarLayout)bindings[0];
        this.appBar.setTag(null);
        this.actionButton = (Button)bindings[6];
        this.actionButton.setTag(null);
        this.titleText = (TextView)bindings[10];
        this.titleText.setTag(null);
        setRootTag(root);
        // The id passed in, not the field's number, is what _internalCallbackOnClick switches on.
        // With the wiring in executeBindings(): 1 closeButton onBack, 2 backButton onMenu, 3
        // shareButton onClose, 4 searchButton onManual, 5 prevButton onQr, 6 actionButton
        // onCancel, 7 favoriteButton onEdit, 8 nextButton onNext, 9 doneButton onSave.
        this.listener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.listener2 = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.listener3 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.listener4 = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.listener5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.listener6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.listener7 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.listener8 = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.listener9 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Must follow the listener fields' assignment, because the 0x1000 pass this schedules
        // attaches them to the buttons.
        this.invalidateAll();
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws, naming the tag
        // it found.
        if(!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ToolbarBinding(bindingComponent, view);
        }
    }

    /**
     * Maps a model property id to one bit. The pairs are: 6 close/loading, 10 action/isDirty, 16
     * share/refreshRequested, 24 favorite/enabled, 52 search/editable, 53 back/toggle, 57 next
     * enabled/visible, 58 next shown/isEditing, 64 prev/saved, 69 done/editMode, 85 title. Id 0
     * sets 0x1, redrawing all. For example, id 53 sets 0x4, found only in mask 0x1005, so only
     * backButton's visibility is redone.
     */
    private boolean onChangeField(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                break;
            case 6:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            case 10:
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }
                break;
            case 16:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            case 24:
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
                break;
            case 52:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            case 53:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            case 57:
                synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }
                break;
            case 58:
                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }
                break;
            case 64:
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                break;
            case 69:
                synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }
                break;
            case 85:
                synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }
                break;
            default:
                return false;
        }

        return true;
    }

    // Dispatches a click by the callback id given to each listener in the constructor.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Every case repeats this pattern: with no model set the click is dropped, so
                // clicks that arrive before setListener() do nothing.
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onMenu();
                }
                break;
            }
            case 3: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 4: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onManual();
                }
                break;
            }
            case 5: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onQr();
                }
                break;
            }
            case 6: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 7: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onEdit();
                }
                break;
            }
            case 8: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onNext();
                }
                break;
            }
            case 9: {
                NavigationViewModel viewModel = this.listener;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onSave();
                }
                break;
            }
            default:
                break;
        }

    }

    public final void setListener(NavigationViewModel listener) {
        // Moves observation of slot 0 to the new model; a null model simply stops observing.
        this.updateRegistration(0, listener);
        this.listener = listener;
        synchronized(this) {
            // 0x1 is in every mask, so all visibilities, the enabled state and the title are
            // recomputed. With a null model every button becomes GONE, next is disabled and the
            // title is null.
            this.mDirtyFlags |= 1L;
        }

        // 56 is the same variable id that setVariable() accepts.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id reports no change.
        switch(mLocalFieldId) {
            case 0:
                return this.onChangeField(fieldId);
            default:
                return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under one lock means a change flagged during the view writes
        // triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int doneVisibility = 0;
        int favoriteVisibility = 0;
        boolean nextEnabled = false;
        int shareVisibility = 0;
        int actionVisibility = 0;
        // One read of the field, so the whole pass uses a single model even if setListener() runs
        // meanwhile.
        NavigationViewModel listener = this.listener;
        int closeVisibility = 0;
        int prevVisibility = 0;
        int backVisibility = 0;
        int searchVisibility = 0;
        int nextVisibility;
        String title;
        // 0x1fff spans bits 0x1 to 0x1000, every bit that the setter, onChangeField or
        // invalidateAll can set.
        if((0x1fffL & dirtyFlags) != 0L) {
            // nextButton's visibility comes from isEditing: true gives 0 (VISIBLE), false or no
            // model gives 8 (GONE).
            if((0x1101L & dirtyFlags) != 0L) {
                boolean nextVisible;
                if(listener != null) {
                    nextVisible = listener.isEditing;
                } else {
                    nextVisible = false;
                }

                if((0x1101L & dirtyFlags) != 0L) {
                    if(nextVisible) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                nextVisibility = nextVisible ? 0 : 8;
            } else {
                // This default never reaches the view, because the write below is guarded by the
                // same 0x1101 mask.
                nextVisibility = 0;
            }

            if((0x1009L & dirtyFlags) != 0L) {
                boolean shareVisible;
                if(listener != null) {
                    shareVisible = listener.refreshRequested;
                } else {
                    shareVisible = false;
                }

                if((0x1009L & dirtyFlags) != 0L) {
                    if(shareVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                shareVisibility = shareVisible ? 0 : 8;
            }

            if((0x1005L & dirtyFlags) != 0L) {
                boolean backVisible;
                if(listener != null) {
                    backVisible = listener.toggle;
                } else {
                    backVisible = false;
                }

                if((0x1005L & dirtyFlags) != 0L) {
                    if(backVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                backVisibility = backVisible ? 0 : 8;
            }

            if((0x1401L & dirtyFlags) != 0L) {
                boolean doneVisible;
                if(listener != null) {
                    doneVisible = listener.editMode;
                } else {
                    doneVisible = false;
                }

                if((0x1401L & dirtyFlags) != 0L) {
                    if(doneVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                doneVisibility = doneVisible ? 0 : 8;
            }

            // Enabling next is separate from showing it, so a hidden next button can still be
            // enabled, and the reverse.
            if((0x1201L & dirtyFlags) != 0L && listener != null) {
                nextEnabled = listener.visible;
            }

            // closeButton's visibility follows loading.
            if((0x1003L & dirtyFlags) != 0L) {
                boolean closeVisible;
                if(listener != null) {
                    closeVisible = listener.loading;
                } else {
                    closeVisible = false;
                }

                if((0x1003L & dirtyFlags) != 0L) {
                    if(closeVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                closeVisibility = closeVisible ? 0 : 8;
            }

            if((0x1011L & dirtyFlags) != 0L) {
                boolean searchVisible;
                if(listener != null) {
                    searchVisible = listener.editable;
                } else {
                    searchVisible = false;
                }

                if((0x1011L & dirtyFlags) != 0L) {
                    if(searchVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                searchVisibility = searchVisible ? 0 : 8;
            }

            // actionButton's visibility follows isDirty.
            if((0x1041L & dirtyFlags) != 0L) {
                boolean actionVisible;
                if(listener != null) {
                    actionVisible = listener.isDirty;
                } else {
                    actionVisible = false;
                }

                if((0x1041L & dirtyFlags) != 0L) {
                    if(actionVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                actionVisibility = actionVisible ? 0 : 8;
            }

            if((0x1081L & dirtyFlags) != 0L) {
                boolean favoriteVisible;
                if(listener != null) {
                    favoriteVisible = listener.enabled;
                } else {
                    favoriteVisible = false;
                }

                if((0x1081L & dirtyFlags) != 0L) {
                    if(favoriteVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                favoriteVisibility = favoriteVisible ? 0 : 8;
            }

            // prevButton's visibility follows saved.
            if((0x1021L & dirtyFlags) != 0L) {
                boolean prevVisible;
                if(listener != null) {
                    prevVisible = listener.saved;
                } else {
                    prevVisible = false;
                }

                if((0x1021L & dirtyFlags) != 0L) {
                    if(prevVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                prevVisibility = prevVisible ? 0 : 8;
            }

            // With no model, or when neither 0x1 nor 0x800 nor 0x1000 is set, title stays null;
            // the text is written only when that mask is hit.
            if((0x1801L & dirtyFlags) != 0L && listener != null) {
                title = listener.title;
            } else {
                title = null;
            }
        } else {
            // Nothing is dirty in this branch, so every guarded write below is skipped and these
            // defaults are not shown.
            backVisibility = 0;
            title = null;
            prevVisibility = 0;
            closeVisibility = 0;
            actionVisibility = 0;
            shareVisibility = 0;
            nextEnabled = false;
            favoriteVisibility = 0;
            doneVisibility = 0;
            searchVisibility = 0;
            nextVisibility = 0;
        }

        if((0x1003L & dirtyFlags) != 0L) {
            this.closeButton.setVisibility(closeVisibility);
        }

        // Listeners are attached only on the full refresh bit, not on setListener(). They look the
        // model up when clicked, so replacing the model needs no re-attachment.
        if((0x1000L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.listener1);
            this.shareButton.setOnClickListener(this.listener9);
            this.favoriteButton.setOnClickListener(this.listener8);
            this.backButton.setOnClickListener(this.listener5);
            this.searchButton.setOnClickListener(this.listener3);
            this.nextButton.setOnClickListener(this.listener2);
            this.prevButton.setOnClickListener(this.listener7);
            this.doneButton.setOnClickListener(this.listener4);
            this.actionButton.setOnClickListener(this.listener6);
        }

        if((0x1009L & dirtyFlags) != 0L) {
            this.shareButton.setVisibility(shareVisibility);
        }

        if((0x1081L & dirtyFlags) != 0L) {
            this.favoriteButton.setVisibility(favoriteVisibility);
        }

        if((0x1005L & dirtyFlags) != 0L) {
            this.backButton.setVisibility(backVisibility);
        }

        if((0x1011L & dirtyFlags) != 0L) {
            this.searchButton.setVisibility(searchVisibility);
        }

        if((0x1101L & dirtyFlags) != 0L) {
            this.nextButton.setVisibility(nextVisibility);
        }

        // Guarded by 0x1201, separate from the 0x1101 visibility write just above, so a change to
        // visible alone leaves the visibility untouched.
        if((0x1201L & dirtyFlags) != 0L) {
            this.nextButton.setEnabled(nextEnabled);
        }

        if((0x1021L & dirtyFlags) != 0L) {
            this.prevButton.setVisibility(prevVisibility);
        }

        if((0x1401L & dirtyFlags) != 0L) {
            this.doneButton.setVisibility(doneVisibility);
        }

        if((0x1041L & dirtyFlags) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
        }

        if((0x1801L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4096 is 0x1000, which every mask in executeBindings() contains. Assigning replaces
            // any pending bits, since this one covers them all.
            this.mDirtyFlags = 4096L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                setListener((NavigationViewModel) variable);
                return true;
        }
        return false;
    }
}
