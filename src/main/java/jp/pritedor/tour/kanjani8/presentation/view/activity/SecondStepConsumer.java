/*
 * Ignores the emitted value and calls the host's onSaveError, so every emission is handled as a
 * save failure.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class SecondStepConsumer implements Consumer {
    private final CreditCardActivity.WebJsInterface host;

    SecondStepConsumer(CreditCardActivity.WebJsInterface host) {
        this.host = host;
    }

    @Override
    public final void accept(Object s) throws Exception {
        this.host.onSaveError();
    }
}
