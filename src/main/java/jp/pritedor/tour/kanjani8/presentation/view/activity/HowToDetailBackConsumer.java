/*
 * Closes the how-to detail screen when a Navigation event with the BACK action arrives, and
 * ignores every other action.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

/**
 * 操作方法詳細画面終了イベント監視
 */
final class HowToDetailBackConsumer implements Consumer<Navigation> {
    private final HowToDetailActivity detailActivity;

    HowToDetailBackConsumer(HowToDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void accept(Navigation event) {
        // The action is compared to the constant itself, and a null event throws here.
        if (event.action == Navigation.NavAction.BACK) {
            detailActivity.finish();
        }
    }
}
