/*
 * One shared, stateless listener whose click only dismisses its own dialog, with no other effect
 * on the activity or the web view.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class DismissAlertClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new DismissAlertClickListener();

    private DismissAlertClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
