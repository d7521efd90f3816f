/*
 * Ignores the emitted value and calls showLoadError on the held GoodsSalesScheduleActivity; an
 * exception from that call propagates out of accept.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class GoodsSalesScheduleRefreshConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    GoodsSalesScheduleRefreshConsumer(GoodsSalesScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        activity.showLoadError();
    }
}
