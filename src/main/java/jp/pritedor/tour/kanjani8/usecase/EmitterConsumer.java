/*
 * A callback that, whatever value it receives, asks the owning presenter to load the account into
 * the held Single emitter.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

final class EmitterConsumer implements Consumer {
    private final AccountPresenter owner;
    private final SingleEmitter emitter;

    EmitterConsumer(AccountPresenter owner_, SingleEmitter emitter_) {
        this.owner = owner_;
        this.emitter = emitter_;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The received value is not used here; only the stored emitter is passed on.
        this.owner.loadAccount(this.emitter);
    }
}
