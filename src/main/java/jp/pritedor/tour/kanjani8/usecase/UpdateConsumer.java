/*
 * Ignores the emitted value and calls finishWithResult with the SessionResult, emitter and
 * StatusSet captured at construction. The constructor takes these in the same order as the call,
 * so the two must change together if finishWithResult's parameters change.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class UpdateConsumer implements Consumer {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;
    private final SingleEmitter emitter;
    private final StatusSet request;

    UpdateConsumer(PurchaseUseCase2 itemUseCase, SessionResult goods, SingleEmitter singleEmitter, StatusSet statusSet) {
        this.presenter = itemUseCase;
        this.item = goods;
        this.emitter = singleEmitter;
        this.request = statusSet;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.presenter.finishWithResult(this.item, this.emitter, this.request);
    }
}
