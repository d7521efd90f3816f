/*
 * Finishes the held GoodsSalesScheduleActivity when a Navigation event's action code equals
 * CLOSE's code. Matching is by code, and every other action, BACK included, is ignored here.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

final class GoodsSalesScheduleCloseConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    GoodsSalesScheduleCloseConsumer(GoodsSalesScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsSalesScheduleActivity activity = this.activity;
        Navigation action = (Navigation) obj;
        if (action.action.code == Navigation.NavAction.CLOSE.code) {
            activity.finish();
        }
    }
}
