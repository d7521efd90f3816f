/*
 * Subscriber to DrawerFragment.scrollSubject; it resets both scroll positions and toggles the
 * adapter's animations, where true starts them and false stops them.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 * ナビゲーションドロワーのスクロール対象処理
 */
final class DrawerScrollConsumer implements Consumer {

    private final DrawerFragment drawer;

    /**
     * コンストラクタ
     * @param drawerFragment DrawerFragment
     */
    DrawerScrollConsumer(final DrawerFragment drawerFragment) {
        this.drawer = drawerFragment;
    }

    @Override
    public void accept(final Object value) {
        final Boolean animate = (Boolean) value;
        // Nothing happens until the menu load has built the adapter.
        if (this.drawer.adapter != null) {
            this.drawer.binding.recyclerView.scrollToPosition(0);
            // The scroll-view reset is posted to the view's message queue, so it runs after this
            // call returns rather than immediately.
            this.drawer.binding.rootScrollView.post(new DrawerScrollRunnable(this.drawer));
            // アニメーションの停止/再開
            if (animate) {
                this.drawer.adapter.startAnimations();
            } else {
                this.drawer.adapter.stopAnimations();
            }
        }
    }
}
