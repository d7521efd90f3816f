/*
 * Shared consumer that discards every item; INSTANCE and instance refer to the same object.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {

    static final Consumer INSTANCE = new NoOpConsumer();

    static final Consumer instance = INSTANCE;

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object x) {
    }
}
