/*
 * Dialog click listener that finishes the held HowToActivity whichever button is pressed, since
 * neither the dialog nor which is read.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class HowToCloseClickListener implements DialogInterface.OnClickListener {
    private final HowToActivity activity;

    HowToCloseClickListener(HowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
