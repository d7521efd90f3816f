/*
 * Mirrors a Toggle emission onto the activity's progress indicator: a selected toggle shows it and
 * an unselected one hides it. A non-Toggle value fails the cast before anything changes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Toggle;

final class GoodsListProgressConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListProgressConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        Toggle state = (Toggle) obj;
        if (state.selected) {
            activity.showProgress();
        } else {
            activity.hideProgress();
        }
    }
}
