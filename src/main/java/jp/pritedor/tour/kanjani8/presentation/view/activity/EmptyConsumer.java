/*
 * Shared stateless Consumer that drops every value it receives, for subscriptions that need a
 * handler but no reaction.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class EmptyConsumer implements Consumer {
    static final Consumer instance = new EmptyConsumer();

    private EmptyConsumer() {
    }

    @Override
    public final void accept(Object message) {
    }
}
