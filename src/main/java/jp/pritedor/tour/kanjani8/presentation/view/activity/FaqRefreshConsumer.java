/*
 * Ignores each item's value and calls FaqActivity.onFaqLoadError once for every item received.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class FaqRefreshConsumer implements Consumer {

    private final FaqActivity activity;

    FaqRefreshConsumer(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) throws Exception {
        activity.onFaqLoadError();
    }
}
