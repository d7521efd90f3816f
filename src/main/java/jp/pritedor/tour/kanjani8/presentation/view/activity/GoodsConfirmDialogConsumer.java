/*
 * Reacts to ScreenEvent emissions: only when screenClass is exactly SimplePresenter, by identity,
 * does it show the activity's selectedGoods dialog through the support fragment manager. The
 * showing check skips the show call while that field reports the dialog as up.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.checkin.SimplePresenter;

final class GoodsConfirmDialogConsumer implements Consumer {
    private final GoodsConfirmActivity activity;

    GoodsConfirmDialogConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsConfirmActivity activity = this.activity;
        ScreenEvent panel = (ScreenEvent) obj;
        if (panel.screenClass == SimplePresenter.class && !activity.selectedGoods.showing) {
            activity.selectedGoods.show(activity.getSupportFragmentManager(), "");
        }
    }
}
