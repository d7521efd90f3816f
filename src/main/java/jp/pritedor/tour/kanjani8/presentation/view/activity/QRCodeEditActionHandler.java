/*
 * Handles navigation actions on the QR code edit screen, comparing them by their code values.
 * CANCEL opens a confirmation dialog whose listeners either finish the activity or do nothing.
 * NEXT opens goods confirmation with only the items that have a quantity. If nothing is selected,
 * NEXT shows an alert instead. Any other action is ignored.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.event.Navigation;

final class QRCodeEditActionHandler implements Consumer {
    private final QRCodeEditActivity activity;

    QRCodeEditActionHandler(QRCodeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        final QRCodeEditActivity activity = this.activity;
        final Navigation action = (Navigation) message;

        if(action.action.code == Navigation.NavAction.CANCEL.code) {
            String title = activity.getResources().getString(R.string.cancel_update_title);
            String msg  = activity.getResources().getString(R.string.cancel_update_message);
            AlertDialog dialog = activity.showDialog(title, msg,
                    new QRCodeEditCloseClickListener(activity),
                    QRCodeEditNoOpClickListener.instance);
            // The dialog's message text is turned red through the framework's android.R.id.message
            // view, after showDialog has returned the dialog.
            TextView message_dialog = (TextView) dialog.findViewById(android.R.id.message);
            message_dialog.setTextColor(Color.parseColor("#D0021B"));
        }

        if(action.action.code == Navigation.NavAction.NEXT.code) {
            // The branch depends on the presenter's totalCount, while the list passed on is
            // filtered item by item. For example, items with quantities 0, 2 and 1 give a list of
            // two.
            boolean hasQuantity = activity.listFragment.presenter.totalCount > 0;
            if(hasQuantity) {
                // blockingGet returns at once here because fromIterable over an in-memory list
                // completes synchronously. The resulting raw List is passed on along with the
                // shop, header, orders and tickets from the loaded use case.
                activity.startActivity(GoodsConfirmActivity.createIntent(activity,
                        (List) Flowable.fromIterable(activity.listFragment.items)
                                .filter(QRCodeEditActivity::hasQuantity)
                                .toList()
                                .blockingGet(),
                        activity.qrCodeUseCase.shop,
                        activity.qrCodeUseCase.header,
                        activity.qrCodeUseCase.orders,
                        activity.qrCodeUseCase.tickets));
            } else {
                // The OK button has a null listener, so it only closes the dialog.
                // setCancelable(false) stops back presses and outside taps from dismissing it.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(activity.getResources().getString(R.string.non_goods_select))
                        .setPositiveButton(R.string.ok, null).create();
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
