/*
 * Consumer that ignores the emitted value and calls the top activity's showLoadError. Every
 * emission routed here is shown as a load error.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class TopRefreshHandler implements Consumer {
    private final TopActivity activity;

    TopRefreshHandler(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) throws Exception {
        final TopActivity activity = this.activity;
        activity.showLoadError();
    }
}
