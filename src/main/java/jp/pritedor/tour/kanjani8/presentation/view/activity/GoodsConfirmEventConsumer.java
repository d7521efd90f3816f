/*
 * Handles Navigation events for GoodsConfirmActivity by comparing action codes. BACK finishes the
 * activity. CLOSE opens a confirmation dialog that is given a GoodsConfirmNavigationListener as
 * its click listener, and any other code does nothing.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.graphics.Color;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.Navigation;

final class GoodsConfirmEventConsumer implements Consumer {
    private final GoodsConfirmActivity activity;

    GoodsConfirmEventConsumer(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsConfirmActivity activity = this.activity;
        Navigation navigation = (Navigation) obj;
        if (navigation.action.code == Navigation.NavAction.BACK.code) {
            activity.finish();
        }
        if (navigation.action.code == Navigation.NavAction.CLOSE.code) {
            // The platform message view of the shown dialog is looked up and cast to TextView so
            // that its text can be drawn in the fixed hex color.
            TextView message = (TextView) activity.showDialog(
                    activity.getString(R.string.close_qr_code_confirm_title),
                    activity.getString(R.string.close_qr_code_confirm_message),
                    new GoodsConfirmNavigationListener(activity), null).findViewById(android.R.id.message);
            message.setTextColor(Color.parseColor("#D0021B"));
        }
    }
}
