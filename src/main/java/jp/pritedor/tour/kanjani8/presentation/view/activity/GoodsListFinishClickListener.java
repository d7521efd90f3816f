/*
 * Finishes the held GoodsListActivity on any dialog button click, ignoring the dialog and which
 * arguments, the same as GoodsListDialogCloseListener.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.content.DialogInterface;

final class GoodsListFinishClickListener implements DialogInterface.OnClickListener {
    private final GoodsListActivity activity;

    GoodsListFinishClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
