/*
 * Runnable posted by DrawerScrollConsumer; it scrolls the drawer's root scroll view to its top,
 * reading the binding only when it runs.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.View;

final class DrawerScrollRunnable implements Runnable {

    private final DrawerFragment drawer;

    /**
     * コンストラクタ
     * @param drawerFragment DrawerFragment
     */
    DrawerScrollRunnable(final DrawerFragment drawerFragment) {
        this.drawer = drawerFragment;
    }

    @Override
    public void run() {
        this.drawer.binding.rootScrollView.fullScroll(View.FOCUS_UP);
    }
}
