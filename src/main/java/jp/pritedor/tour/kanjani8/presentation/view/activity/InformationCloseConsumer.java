/*
 * Finishes the information screen when a Navigation event carries the CLOSE action, matched by its
 * code value rather than by the constant itself.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

/**
 * 画面終了指示
 */
final class InformationCloseConsumer implements Consumer<Navigation> {
    private final InformationActivity activity;

    InformationCloseConsumer(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Navigation sub) {
        if (sub.action.code == Navigation.NavAction.CLOSE.code) {
            activity.finish();
        }
    }
}
