/*
 * Drives GoodsConfirmActivity's progress indicator from Toggle items. A selected toggle shows the
 * default non-cancelable spinner, and an unselected one dismisses it.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Toggle;

final class GoodsConfirmProgressConsumer implements Consumer {

    private final GoodsConfirmActivity activity;

    GoodsConfirmProgressConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) {
        GoodsConfirmActivity activity = this.activity;
        Toggle toggle = (Toggle) x;
        if (toggle.selected) {
            activity.showProgress();
        } else {
            activity.hideProgress();
        }
    }
}
