/*
 * Makes the top activity's drawer match a received Boolean, opening it for true and closing all
 * drawers for false.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.support.v4.widget.DrawerLayout;

import io.reactivex.functions.Consumer;

final class TopDrawerToggleHandler implements Consumer {
    private final TopActivity activity;

    TopDrawerToggleHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object isShow) {
        final TopActivity activity = this.activity;
        // The drawer is only touched when its current state differs from the request, so a
        // repeated value leads to no extra open or close call.
        if ((Boolean) isShow && !activity.isDrawerOpen()) {
            DrawerLayout drawerLayout = activity.binding.drawer;
            drawerLayout.openDrawer(3);
        } else if (!((Boolean) isShow) && activity.isDrawerOpen()) {
            activity.binding.drawer.closeDrawers();
        }
    }
}
