package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.h;

import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class EmitErrorConsumer implements Consumer {
    private final h emitter;
    private final ShopInput result;

    EmitErrorConsumer(h singleEmitter, ShopInput result) {
        this.emitter = singleEmitter;
        this.result = result;
    }

    @Override
    public final void accept(Object value) throws Exception {
        PurchaseUseCase2.emitCachedSuccess(this.emitter, this.result);
    }
}
