/*
 * Forwards a received Boolean to the base view model's setEditable, but only while the top
 * activity is in CHECK_IN mode. In any other mode the value is dropped.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopCheckInModeToggleHandler implements Consumer {
    private final TopActivity activity;

    TopCheckInModeToggleHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object isEnabled) {
        final TopActivity activity = this.activity;
        if (activity.mode == TopActivity.Mode.CHECK_IN) {
            activity.baseViewModel.setEditable((Boolean) isEnabled);
        }
    }
}
