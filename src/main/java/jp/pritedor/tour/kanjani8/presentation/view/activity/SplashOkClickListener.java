/*
 * Shared stateless dialog button listener that calls SplashActivity.killAppNow, whichever button
 * it is attached to. It ignores the dialog and button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class SplashOkClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new SplashOkClickListener();

    private SplashOkClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity.killAppNow();
    }
}
