/*
 * Error handler that ignores the Throwable itself and calls rollbackAndFinish with the StatusSet,
 * SessionResult and emitter captured at construction. Recovery from the failure is therefore left
 * to rollbackAndFinish, which never receives the cause.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class SubscribeConsumer implements Consumer<Throwable> {
    private final PurchaseUseCase2 presenter;
    private final StatusSet request;
    private final SessionResult item;
    private final SingleEmitter emitter;

    SubscribeConsumer(PurchaseUseCase2 itemUseCase, StatusSet statusSet, SessionResult goods, SingleEmitter singleEmitter) {
        this.presenter = itemUseCase;
        this.request = statusSet;
        this.item = goods;
        this.emitter = singleEmitter;
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        this.presenter.rollbackAndFinish(this.request, this.item, this.emitter);
    }
}
