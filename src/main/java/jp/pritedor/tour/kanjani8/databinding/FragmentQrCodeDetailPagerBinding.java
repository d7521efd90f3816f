package jp.pritedor.tour.kanjani8.databinding;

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

/**
 * Bits: 0x1 is viewData replaced or its field 0, 0x2 is field 50 (showDetailLayout), 0x4 is 86
 * (totalCount), 0x8 is 87 (totalPoints), 0x10 is 45 (showTotalPointsLayout), and 0x20 is the first
 * pass.
 */
public final class FragmentQrCodeDetailPagerBinding extends android.a.j implements android.a.b.a.b.a_2 {

    private static final android.a.j.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView goodsCountLabel;
    public final TextView goodsPriceLabel;
    private final LinearLayout priceContainer;
    private final TextView countText;
    private final TextView priceText;
    public final RecyclerView recyclerView;
    private final RelativeLayout detailLayout;
    private final View.OnClickListener clickListener;

    private PointsSummary viewData;

    private long dirtyFlags = -1L;

    private FragmentQrCodeDetailPagerBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 7 slots. Slots 0 to 3 hold views with expressions, and their tags are cleared.
        // Slots 4 to 6 are found by id through the static block.
        final Object[] bindings =
                a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        a(root);
        // a(int) ignores sourceId, so the 1 given here is never checked.
        this.clickListener = new android.a.b.a.b(this, 1); // click
        synchronized (this) {
            // 0x20 is part of every mask in c(), so the first pass applies every view and the
            // click listener.
            this.dirtyFlags = 0x20L;
        }
        e();
    }

    /**
     * Each known field id sets one bit. Unknown ids return false and mark nothing.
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
        return bind(itemView, android.a.e.a());
    }

    public static FragmentQrCodeDetailPagerBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/fragment_qr_code_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQrCodeDetailPagerBinding(bindingComponent, view);
    }

    public void setViewData(PointsSummary viewData) {
        a(0, viewData);
        this.viewData = viewData;
        // 0x1 is in every mask in c(), so replacing viewData refreshes every view.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a_(93);
        super.e();
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewDataShowDetailLayoutViewVisibleViewViewVisibleView = 0;
        String viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData = null;
        int viewDataShowTotalPointsLayoutViewVisibleView = 0;
        boolean viewDataShowDetailLayout = false;
        String viewDataTotalCountJavaLangString = null;
        boolean viewDataShowTotalPointsLayout = false;
        final PointsSummary viewData = this.viewData;
        // With viewData null, priceContainer is INVISIBLE, detailLayout is GONE and both texts are
        // null.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                if (viewData != null) {
                    // read viewData.showDetailLayout
                    viewDataShowDetailLayout = viewData.showDetailLayout;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewDataShowDetailLayout) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read viewData.showDetailLayout ? View.VISIBLE : View.INVISIBLE
                viewDataShowDetailLayoutViewVisibleViewViewVisibleView = (viewDataShowDetailLayout) ? (View.VISIBLE) : (View.INVISIBLE);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewData != null) {
                    // read NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewData.totalPoints)
                    viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(viewData.totalPoints);
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewData != null) {
                    // read String.valueOf(viewData.totalCount)
                    viewDataTotalCountJavaLangString = String.valueOf(viewData.totalCount);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewData != null) {
                    // read viewData.showTotalPointsLayout
                    viewDataShowTotalPointsLayout = viewData.showTotalPointsLayout;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewDataShowTotalPointsLayout) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewData.showTotalPointsLayout ? View.VISIBLE : View.GONE
                viewDataShowTotalPointsLayoutViewVisibleView = viewDataShowTotalPointsLayout ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // priceContainer follows showDetailLayout, while detailLayout below follows
            // showTotalPointsLayout.
            this.priceContainer.setVisibility(viewDataShowDetailLayoutViewVisibleViewViewVisibleView);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.a.a.b.a(this.countText, viewDataTotalCountJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.a.a.b.a(this.priceText, viewDataTotalPointsJavaTextNumberFormatGetCurrencyInstanceLocaleJAPANFormatViewData);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.detailLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // detailLayout gets its click listener only on the first pass, and its visibility on
            // each 0x31 change. While it is GONE it cannot be tapped.
            this.detailLayout.setVisibility(viewDataShowTotalPointsLayoutViewVisibleView);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData(fieldId);
        }
        return false;
    }

    @Override
    public final void a(int sourceId) {
        final PointsSummary viewData = this.viewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;

        // A click while no viewData is set posts nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewData.events.post(new Options());
        }
    }

    static {
        sViewsWithIds.put(R.id.goodsPriceLabel, 4);
        sViewsWithIds.put(R.id.goodsCountLabel, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
}
