/*
 * Finishes the terms of service activity when a Navigation event carries the CLOSE action, and
 * ignores every other action. Unlike the credit card close path, no page check is made before
 * finishing.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

final class TermOfServiceCloseHandler implements Consumer {
    private final TermOfServiceActivity activity;

    TermOfServiceCloseHandler(TermOfServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object action) {
        final TermOfServiceActivity activity = this.activity;
        if (((Navigation) action).action == Navigation.NavAction.CLOSE) {
            activity.finish();
        }
    }
}
