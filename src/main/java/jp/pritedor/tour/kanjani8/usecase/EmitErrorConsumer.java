/*
 * Ignores the value it receives and calls PurchaseUseCase2.emitCachedSuccess with the emitter and
 * ShopInput captured at construction, so what is emitted depends on that stored result, not on the
 * incoming value.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class EmitErrorConsumer implements Consumer {
    private final SingleEmitter emitter;
    private final ShopInput result;

    EmitErrorConsumer(SingleEmitter singleEmitter, ShopInput result) {
        this.emitter = singleEmitter;
        this.result = result;
    }

    @Override
    public final void accept(Object value) throws Exception {
        PurchaseUseCase2.emitCachedSuccess(this.emitter, this.result);
    }
}
