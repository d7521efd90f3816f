package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance is reused. Every click ends the app process, whichever
 * button was pressed.
 */
final class ActionOneClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new ActionOneClickListener();

    private ActionOneClickListener() {
    }

    /**
     * The dialog and button index are ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreditCardActivity.killApp();
    }
}
