/*
 * On a ShopInput response with Success status, tells the activity's adapter that its whole data
 * set changed, so every row is rebound. Any other status leaves the screen as it is, and the
 * response's content is not copied anywhere here.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class GoodsSalesScheduleUpdateConsumer implements Consumer {
    private final GoodsSalesScheduleActivity activity;

    GoodsSalesScheduleUpdateConsumer(GoodsSalesScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsSalesScheduleActivity activity = this.activity;
        ShopInput response = (ShopInput) obj;
        if (response.status == CardDefinitions.ResultCode.Success) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
