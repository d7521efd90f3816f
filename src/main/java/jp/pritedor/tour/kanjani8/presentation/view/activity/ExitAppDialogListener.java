/*
 * One shared listener that kills the current process via its own pid on any click, so neither the
 * dialog nor the activity survives.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new ExitAppDialogListener();

    private ExitAppDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
