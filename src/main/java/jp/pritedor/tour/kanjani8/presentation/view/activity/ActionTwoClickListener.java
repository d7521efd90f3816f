package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance is reused. Every click ends the app process, whichever
 * button was pressed.
 */
final class ActionTwoClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new ActionTwoClickListener();

    private ActionTwoClickListener() {
    }

    /**
     * The dialog and button index are ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreditCardActivity.killApp();
    }
}
