/*
 * Finishes the privacy policy screen when a Navigation event carries the CLOSE action, and ignores
 * all other actions.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

/**
 * ナビゲーション通知を受け付ける
 */
final class PrivacyPolicyCloseConsumer implements Consumer<Object> {
    private final PrivacyPolicyActivity activity;

    PrivacyPolicyCloseConsumer(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        // A non-Navigation event throws ClassCastException on this cast.
        Navigation sub = (Navigation) event;
        if (sub.action == Navigation.NavAction.CLOSE) {
            activity.finish();
        }
    }
}
