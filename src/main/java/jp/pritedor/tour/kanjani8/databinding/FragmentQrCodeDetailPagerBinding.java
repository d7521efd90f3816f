/*
 * Fills the QR code detail pager from a PointsSummary: the total count as text, the total points
 * formatted as Japanese yen, two visibility flags, and a click handler on the detail area.
 * onChangeViewData() maps field ids 0, 50, 86, 87 and 45 to the bits 0x1, 0x2, 0x4, 0x8 and 0x10,
 * and 0x20 marks a full pass. executeBindings() copies and clears the bits, reads the matching
 * fields and updates only the matching views. A tap on detailLayout posts a new Options event to
 * the summary's events, but only while a summary is set. bindDefault() binds with the default
 * component.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.Options;
import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummary;

public final class FragmentQrCodeDetailPagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. The three views without binding tags are found through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView goodsCountLabel;
    public final TextView goodsPriceLabel;
    private final LinearLayout priceContainer;
    private final TextView countText;
    private final TextView priceText;
    public final RecyclerView recyclerView;
    private final RelativeLayout detailLayout;
    /**
     * Created once and attached to detailLayout only on full passes (bit 0x20).
     */
    private final View.OnClickListener clickListener;

    private PointsSummary viewData;

    /**
     * Every bit stays set until the constructor replaces it with 0x20.
     */
    private long dirtyFlags = -1L;

    private FragmentQrCodeDetailPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsCountLabel = (TextView) bindings[5];
        this.goodsPriceLabel = (TextView) bindings[4];
        this.priceContainer = (LinearLayout) bindings[0];
        this.priceContainer.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.detailLayout = (RelativeLayout) bindings[3];
        this.detailLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        // _internalCallbackOnClick ignores sourceId, so the 1 given here is never checked.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1); // click
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings(), so the first pass applies every view
            // and the click listener.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returning true schedules a rebind. Any other field id returns false and causes no pass.
     */
    private boolean onChangeViewData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 50: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 86: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 87: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 45: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentQrCodeDetailPagerBinding bindDefault(View itemView) {
        // Convenience form of bind() that uses whatever default DataBindingComponent
        // DataBindingUtil holds.
        return bind(itemView, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQrCodeDetailPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view inflated from a
        // different layout fails at once.
        if (!"layout/fragment_qr_code_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrCodeDetailPagerBinding(bindingComponent, view);
    }

    public void setViewData(PointsSummary viewData) {
        // Observation slot 0 moves to the new summary before it is stored, so field notifications
        // from the old summary stop reaching onFieldChange().
        updateRegistration(0, viewData);
        this.viewData = viewData;
        // 0x1 is in every mask in executeBindings(), so replacing viewData refreshes every view.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 93 is the id that setVariable() accepts.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what a null summary produces: both flags false, so priceContainer
        // becomes INVISIBLE and detailLayout becomes GONE, and both texts are null.
        int viewDataShowDetailLayoutViewVisibleViewViewVisibleView = 0;
        String viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData = null;
        int viewDataShowTotalPointsLayoutViewVisibleView = 0;
        boolean viewDataShowDetailLayout = false;
        String viewDataTotalCountJavaLangString = null;
        boolean viewDataShowTotalPointsLayout = false;
        final PointsSummary viewData = this.viewData;
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 means the whole object changed (0x1), hidden changed (0x2) or a full pass
            // (0x20).
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewData != null) {
                    // read !viewData.hidden
                    viewDataShowDetailLayout = !viewData.hidden;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewDataShowDetailLayout) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read !viewData.hidden ? View.VISIBLE : View.INVISIBLE
                viewDataShowDetailLayoutViewVisibleViewViewVisibleView = (viewDataShowDetailLayout) ? (View.VISIBLE) : (View.INVISIBLE);
            }
            // 0x29 covers totalPoints (0x8). A new yen currency formatter is created on each pass
            // that reads it. For example, 1200 is shown as a yen sign followed by 1,200.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewData != null) {
                    // read NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewData.totalPoints)
                    viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewData.totalPoints);
                }
            }
            // 0x25 covers totalCount (0x4). For example, a count of 3 becomes the text "3".
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewData != null) {
                    // read String.valueOf(viewData.totalCount)
                    viewDataTotalCountJavaLangString = String.valueOf(viewData.totalCount);
                }
            }
            // 0x31 covers loading (0x10). The detail area is visible only while loading is true,
            // and GONE otherwise.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewData != null) {
                    // read viewData.loading
                    viewDataShowTotalPointsLayout = viewData.loading;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewDataShowTotalPointsLayout) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewData.loading ? View.VISIBLE : View.GONE
                viewDataShowTotalPointsLayoutViewVisibleView = viewDataShowTotalPointsLayout ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // priceContainer is the root view, so while hidden is true the whole page content
            // becomes invisible.
            this.priceContainer.setVisibility(viewDataShowDetailLayoutViewVisibleViewViewVisibleView);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewDataTotalCountJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener and the visibility use different masks (0x20 and 0x31), so a
            // change to loading updates the visibility without touching the listener.
            this.detailLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.detailLayout.setVisibility(viewDataShowTotalPointsLayoutViewVisibleView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData(fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The summary is read when the tap happens, so the Options event goes to the events of the
        // current summary.
        final PointsSummary viewData = this.viewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewData.events.post(new Options());
        }
    }

    static {
        // The two labels and the list have no binding tags, so they are found by their ids at
        // indices 4, 5 and 6.
        sViewsWithIds.put(R.id.goodsPriceLabel, 4);
        sViewsWithIds.put(R.id.goodsCountLabel, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone starts a pass that updates every view, because each mask in
            // executeBindings() contains that bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false.
        switch (variableId) {
            case 93:
                setViewData((PointsSummary) variable);
                return true;
        }
        return false;
    }
}
