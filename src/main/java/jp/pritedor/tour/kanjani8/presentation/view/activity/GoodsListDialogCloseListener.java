/*
 * Dialog click listener that finishes the held GoodsListActivity; neither the dialog nor which is
 * read, so any button wired to it closes the screen.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class GoodsListDialogCloseListener implements DialogInterface.OnClickListener {
    private final GoodsListActivity activity;

    GoodsListDialogCloseListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
