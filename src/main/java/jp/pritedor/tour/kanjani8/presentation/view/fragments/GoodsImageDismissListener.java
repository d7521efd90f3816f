/*
 * Click listener for the goods image dialog's close image; it dismisses the dialog it was built
 * with.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import android.view.View;

final class GoodsImageDismissListener implements View.OnClickListener {

    private final GoodsImageDialog dialog;

    /**
     * コンストラクタ
     * @param dialog GoodsImageDialog
     */
    GoodsImageDismissListener(final GoodsImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
    }
}
