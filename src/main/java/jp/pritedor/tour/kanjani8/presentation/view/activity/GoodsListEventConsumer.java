/*
 * Handles Navigation events for GoodsListActivity by action code. BACK finishes at once, while
 * CLOSE first asks through a dialog whose GoodsListDialogCloseListener finishes the activity on
 * click.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.graphics.Color;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.Navigation;

final class GoodsListEventConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListEventConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        Navigation navigation = (Navigation) obj;
        if (navigation.action.code == Navigation.NavAction.BACK.code) {
            activity.finish();
        }
        if (navigation.action.code == Navigation.NavAction.CLOSE.code) {
            // The dialog's platform message view is found and cast to TextView so that the message
            // can be recolored with the fixed hex value.
            TextView message = (TextView) activity.showDialog(
                    activity.getString(R.string.close_qr_code_confirm_title),
                    activity.getString(R.string.close_qr_code_confirm_message),
                    new GoodsListDialogCloseListener(activity), null).findViewById(android.R.id.message);
            message.setTextColor(Color.parseColor("#D0021B"));
        }
    }
}
