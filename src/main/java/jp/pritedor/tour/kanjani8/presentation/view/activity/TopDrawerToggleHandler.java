package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import io.reactivex.functions.Consumer;

final class TopDrawerToggleHandler implements Consumer {
    private final TopActivity activity;

    TopDrawerToggleHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object isShow) {
        final TopActivity activity = this.activity;
        // Acts only when the request differs from the drawer's current state, so repeated values
        // do nothing.
        if ((Boolean) isShow && !activity.isDrawerOpen()) {
            DrawerLayout drawerLayout = activity.binding.drawer;
            View drawerView = drawerLayout.a(3);
            if (drawerView == null) {
                // Fails fast when no drawer view has gravity 3, rather than silently leaving the
                // drawer shut.
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(3));
            }
            drawerLayout.e(drawerView);
        } else if (!((Boolean) isShow) && activity.isDrawerOpen()) {
            activity.binding.drawer.a();
        }
    }
}
