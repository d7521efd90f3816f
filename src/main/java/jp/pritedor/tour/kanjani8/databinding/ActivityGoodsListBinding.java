/*
 * Binds the goods list screen's views to a NavigationViewModel and a QrViewModel, tracking what
 * needs rebinding as bits in one long. Setters and observer callbacks raise bits under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits and applies
 * only the parts they select: click listeners, the divider colour and the toolbar listener. Button
 * clicks come back through _internalCallbackOnClick, which posts screen events on the
 * QrViewModel's event bus. The included toolbar binding is rebound at the end of every pass and is
 * also checked by hasPendingBindings.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModel;

/**
 * Implements the callback listener interface so that the three click listeners built in the
 * constructor all end up in _internalCallbackOnClick, each tagged with a source id from 1 to 3.
 */
public final class ActivityGoodsListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Sized for the ten slots mapBindings fills; the static block records that the view at index 0
     * includes the toolbar layout, whose binding is placed at index 5.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps view ids to binding indexes 6 to 9 for views that are looked up by id rather than by
     * layout tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout buttonBar;
    public final FrameLayout list;
    public final View dimView;
    public final RecyclerView listView;
    private final Button backButton;
    private final Button detailButton;
    private final View dividerView;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener noopClickListener;
    public final RelativeLayout headerLayout;
    public final LinearLayout selectedGoodsArea;
    private final View.OnClickListener goodsListClickListener;
    private NavigationViewModel viewModel;
    private QrViewModel goodsListViewModel;
    public final ToolbarBinding toolbar;
    /**
     * Bit set of work waiting for executeBindings: 0x1 the navigation model, 0x2 observer slot 1,
     * 0x4 and 0x8 the QrViewModel (field id 0 and field id 4), and 0x10 the setup pass; the
     * constructor replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.button_bar, 6);
        viewsWithIds.put(R.id.list_view, 7);
        viewsWithIds.put(R.id.selectedGoodsArea, 8);
        viewsWithIds.put(R.id.list, 9);
    }

    private ActivityGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observer slots, matching local ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.buttonBar = (RelativeLayout) bindings[6];
        this.list = (FrameLayout) bindings[9];
        this.dimView = (View) bindings[3];
        // Views reached through layout tags (indexes 0 to 4) have their tags cleared here; those
        // found through viewsWithIds keep theirs.
        this.dimView.setTag(null);
        this.listView = (RecyclerView) bindings[7];
        this.backButton = (Button) bindings[1];
        this.backButton.setTag(null);
        this.detailButton = (Button) bindings[2];
        this.detailButton.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.selectedGoodsArea = (LinearLayout) bindings[8];
        this.toolbar = (ToolbarBinding) bindings[5];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 2 for the
        // detail button, 3 for the dim view and 1 for the back button, as wired in
        // executeBindings.
        this.detailClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.noopClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.goodsListClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Only bit 0x10 is set, yet every mask tested in executeBindings includes it, so the
            // first pass runs all of its branches.
            this.dirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivityGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with a null
        // tag, throws instead of being bound.
        if (!"layout/activity_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsListBinding(bindingComponent, view);
    }

    /**
     * Handles observer slot 0, the NavigationViewModel: field id 0 raises 0x1 and reports the
     * change as handled, and any other field id returns false without marking anything.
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

    private boolean onChangeButtonStates(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 2 watches the QrViewModel: field id 0 raises 0x4 and field id 4 raises 0x8.
     * Both bits fall inside mask 0x1C, which recomputes the divider colour.
     */
    private boolean onChangeGoodsListViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModel = false;
        switch (sourceId) {
        case 1:
            QrViewModel qrViewModel = this.goodsListViewModel;
            if (qrViewModel != null) {
                viewModel = true;
            }
            if (viewModel) {
                qrViewModel.events.post(new ScreenEvent(QrViewModel.class));
            }
            break;
        case 2:
            qrViewModel = this.goodsListViewModel;
            if (qrViewModel != null) {
                viewModel = true;
            }
            if (viewModel) {
                qrViewModel.events.post(new ScreenEvent(GoodsViewModel.class));
            }
            break;
        case 3:
            // the dim view only swallows the click
            qrViewModel = this.goodsListViewModel;
            if (qrViewModel != null) {
                viewModel = true;
            }
            if (viewModel) {
            }
            break;
        }
    }

    public final void setViewModel(NavigationViewModel variable) {
        // Moves observer slot 0 to the new model before storing it, so changes from the previous
        // model stop marking this binding dirty.
        updateRegistration(0, variable);
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Bit 0x1 selects the toolbar listener branch (mask 0x11); 56 is the same id that
        // setVariable sends to this setter.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public final void setGoodsListViewModel(QrViewModel variable) {
        // Observer slot 2 now follows this model; the 0x4 raised next selects the divider branch
        // (mask 0x1C), and 93 is the id setVariable maps here.
        updateRegistration(2, variable);
        this.goodsListViewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModel(fieldId);
        case 1:
            return onChangeButtonStates(fieldId);
        case 2:
            return onChangeGoodsListViewModel(fieldId);
        default:
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bit raised while this pass
            // runs set for the next pass instead of losing it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationViewModel viewModel = this.viewModel;
        QrViewModel goodsListViewModel = this.goodsListViewModel;
        int alphaXml = 0;
        // Example: if only 0x1 is set, 0x1 & 0x1C is 0 and the divider is left alone. If 0x8 is
        // set and a QrViewModel is present, alphaXml becomes textColor at 0.1 alpha via AppUtils.
        // With no model, alphaXml stays 0 and that value is still applied below.
        if ((flags & 0x1C) != 0 && goodsListViewModel != null) {
            alphaXml = AppUtils.colorWithAlpha(goodsListViewModel.textColor, 0.1);
        }
        // Listeners are attached only on the setup bit because they read the current model when
        // clicked and need no rebinding when models change.
        if ((0x10 & flags) != 0) {
            this.dimView.setOnClickListener(this.noopClickListener);
            this.backButton.setOnClickListener(this.goodsListClickListener);
            this.detailButton.setOnClickListener(this.detailClickListener);
        }
        if ((flags & 0x1C) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(alphaXml));
        }
        // 0x11 covers both a new NavigationViewModel (0x1) and the setup pass (0x10); a null model
        // is handed to the toolbar as is.
        if ((flags & 0x11) != 0) {
            this.toolbar.setListener(viewModel);
        }
        // Runs the included toolbar's pending bindings in the same pass, after its listener has
        // been updated above.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean variableSet = true;
        synchronized (this) {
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
            // Assigns rather than ORs: 0x10 alone reaches every branch of executeBindings, since
            // each mask there includes it.
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                setViewModel((NavigationViewModel) variable);
                return true;
            case 93:
                setGoodsListViewModel((QrViewModel) variable);
                return true;
        }
        return false;
    }
}
