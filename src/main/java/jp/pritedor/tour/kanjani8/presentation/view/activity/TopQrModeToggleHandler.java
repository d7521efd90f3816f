/*
 * Forwards a received Boolean to the base view model's setEditable, but only while the top
 * activity is in QR mode. In any other mode the value is dropped.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopQrModeToggleHandler implements Consumer {
    private final TopActivity activity;

    TopQrModeToggleHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object isHasShop) {
        final TopActivity activity = this.activity;
        if (activity.mode == TopActivity.Mode.QR) {
            activity.baseViewModel.setEditable((Boolean) isHasShop);
        }
    }
}
