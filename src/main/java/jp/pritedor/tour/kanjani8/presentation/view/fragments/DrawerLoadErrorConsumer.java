/*
 * Error callback for the drawer's menu load; whatever value it receives, it calls
 * DrawerFragment.retryLoad, which shows the default error.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 * ナビゲーションドロワー読み込みエラー発生時の処理
 */
final class DrawerLoadErrorConsumer implements Consumer {

    private final DrawerFragment drawer;

    /**
     * コンストラクタ
     *
     * @param drawerFragment DrawerFragment
     */
    DrawerLoadErrorConsumer(final DrawerFragment drawerFragment) {
        this.drawer = drawerFragment;
    }

    @Override
    public void accept(final Object value) throws Exception {
        this.drawer.retryLoad();
    }
}
