/*
 * Handles navigation events for the credit card screen. Only a CLOSE action does anything: if the
 * input page is showing, the page is asked whether input is in progress; on any other page the
 * activity finishes.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.event.Navigation;

final class CreditCardCloseHandler implements Consumer {
    private final CreditCardActivity activity;

    CreditCardCloseHandler(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        final CreditCardActivity activity = this.activity;
        final Navigation action = (Navigation) message;

        if(action.action == Navigation.NavAction.CLOSE) {
            // On the input page the activity does not finish here. The page's isInputting() result
            // goes to JSInterface.checkIsInputting, and that call decides what happens next.
            if(activity.binding.webView.getUrl().equals(CreditCardActivity.inputPageUrl)) {
                activity.binding.webView.loadUrl("javascript:JSInterface.checkIsInputting(isInputting())");
            } else {
                activity.finish();
            }
        }
    }
}
