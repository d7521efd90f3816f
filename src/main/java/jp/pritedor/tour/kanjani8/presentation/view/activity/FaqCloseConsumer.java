/*
 * Finishes FaqActivity only when an item's action is CLOSE and ignores every other action. An item
 * that is not a Navigation throws ClassCastException.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

final class FaqCloseConsumer implements Consumer {

    private final FaqActivity activity;

    FaqCloseConsumer(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object x) {
        FaqActivity activity = this.activity;
        Navigation navigation = (Navigation) x;
        if (navigation.action == Navigation.NavAction.CLOSE) {
            activity.finish();
        }
    }
}
