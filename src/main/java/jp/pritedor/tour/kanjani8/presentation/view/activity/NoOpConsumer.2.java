package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    /**
     * Behaves exactly like EmptyConsumer: a shared instance that ignores whatever is emitted.
     */
    static final Consumer instance = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object message) {
    }
}
