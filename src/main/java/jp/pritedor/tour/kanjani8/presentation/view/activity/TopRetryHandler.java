/*
 * Consumer that ignores the emitted value and calls the top activity's checkIn. Every emission
 * routed here therefore starts a new check-in.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopRetryHandler implements Consumer {
    private final TopActivity activity;

    TopRetryHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) throws Exception {
        final TopActivity activity = this.activity;
        activity.checkIn();
    }
}
