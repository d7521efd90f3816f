/*
 * Consumer that accepts any event and does nothing, shared through its one static instance.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class NoOpConsumer2 implements Consumer<Object> {
    static final Consumer<Object> instance = new NoOpConsumer2();

    private NoOpConsumer2() {}

    @Override
    public void accept(Object event) {
    }
}
