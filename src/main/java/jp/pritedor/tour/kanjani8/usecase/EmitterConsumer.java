package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.h;

final class EmitterConsumer implements Consumer {
    private final AccountPresenter owner;
    private final h emitter;

    EmitterConsumer(AccountPresenter owner_, h emitter_) {
        this.owner = owner_;
        this.emitter = emitter_;
    }

    /**
     * The incoming value is ignored; each call passes the same stored emitter to loadAccount.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        this.owner.loadAccount(this.emitter);
    }
}
