package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class CreditCardTourIdHandler implements Consumer {
    private final CreditCardActivity activity;

    CreditCardTourIdHandler(CreditCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the tour id to the page currently loaded, which has to define setTourId for the call
     * to take effect.
     */
    @Override
    public final void accept(Object message) {
        final CreditCardActivity activity = this.activity;
        String tourId = (String) message;
        // Quoted as a JS string literal so the id cannot break out of the call
        activity.binding.webView.loadUrl("javascript:setTourId(" + JSONObject.quote(tourId) + ")");
    }
}
