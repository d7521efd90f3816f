/*
 * Shared stateless dialog button listener whose only action is SplashActivity.killApp. It does not
 * retry anything itself, and it ignores the dialog and button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class SplashRetryClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new SplashRetryClickListener();

    private SplashRetryClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity.killApp();
    }
}
