/*
 * Dialog button listener that opens the system location source settings screen from the top
 * activity. It uses the platform's LOCATION_SOURCE_SETTINGS intent action and ignores the dialog
 * and button index.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class TopLocationSettingsClickListener implements DialogInterface.OnClickListener {
    private final TopActivity activity;

    TopLocationSettingsClickListener(TopActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        final TopActivity activity = this.activity;
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }
}
