/*
 * Dispatches ScreenEvent emissions by exact screenClass. For GoodsViewModel, it opens
 * GoodsConfirmActivity with a result intent set only when at least one selected Bookmark passes
 * hasCount; otherwise it shows the no-goods dialog. For QrViewModel, it calls toggle on the
 * presenter. The exception is when the toggle is off and nothing is selected, where the same
 * dialog is shown instead. Other screen classes are ignored.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.Intent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.event.DetailData;
import jp.pritedor.tour.kanjani8.event.ScreenEvent;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModel;

final class GoodsListNavigationConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListNavigationConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        ScreenEvent screen = (ScreenEvent) obj;
        if (screen.screenClass == GoodsViewModel.class) {
            // blockingFirst(null) yields null rather than throwing when no Bookmark passes
            // hasCount; for example, two selected entries that both fail hasCount lead to
            // showNonGoodsDialog.
            if (activity.selectedGoods.size() > 0
                    && Flowable.fromArray(activity.selectedGoods.toArray(new Bookmark[0])).filter(GoodsListActivity::hasCount).blockingFirst(null) != null) {
                if (activity.presenter.toggled) {
                    activity.presenter.toggle();
                }
                // The picks go back to QRCodeEditActivity (request 1001) once this screen closes.
                activity.setResult(GoodsListActivity.RESULT_OK, new Intent().putExtra("KEY_UPDATE_QR", new DetailData(activity.qrCode, activity.selectedGoods)));
                activity.startActivity(GoodsConfirmActivity.createIntent(activity, activity.selectedGoods, activity.qrCode, activity.concertStage, activity.goodsCategoryList, activity.goodsList, activity.qrUpdate));
            } else {
                activity.showNonGoodsDialog();
            }
        } else if (screen.screenClass == QrViewModel.class) {
            // The dialog appears only when both conditions hold; with toggled already true, toggle
            // runs even when the selection is empty.
            if (!activity.presenter.toggled && activity.selectedGoods.size() <= 0) {
                activity.showNonGoodsDialog();
            } else {
                activity.presenter.toggle();
            }
        }
    }
}
