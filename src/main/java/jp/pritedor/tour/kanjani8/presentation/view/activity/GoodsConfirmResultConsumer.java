/*
 * Applies a VenueBundle to GoodsConfirmActivity. It warns with a sold-out dialog when enabled is
 * set, stores venues and tickets on the activity, then refills the list fragment with them and the
 * activity's category list.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.domain.model.VenueBundle;

final class GoodsConfirmResultConsumer implements Consumer {

    private final GoodsConfirmActivity activity;

    GoodsConfirmResultConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) {
        GoodsConfirmActivity activity = this.activity;
        VenueBundle bundle = (VenueBundle) x;
        if (bundle.enabled) {
            // Without a listener the OK button only closes the dialog, and the list is updated
            // without waiting for it.
            activity.showDialog(null, activity.getResources().getString(R.string.qr_create_soldout_goods), null);
        }
        // Assigned before populate, which reads them back from the activity.
        activity.qrGoodsList = bundle.venues;
        activity.goodsList = bundle.tickets;
        activity.listFragment.populate(activity.qrGoodsList, activity.goodsCategoryList, activity.goodsList);
        activity.listFragment.setCompactMode(false);
        // Compact mode is turned off, and the search is styled with the concert stage's foreground
        // and background colors.
        activity.listFragment.updateSearch(activity.concertStage.foregroundColor, activity.concertStage.backgroundColor);
    }
}
