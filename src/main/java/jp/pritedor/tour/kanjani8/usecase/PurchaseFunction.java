/*
 * Maps a ProductResult to a deferred Single that runs PurchaseUseCase.processOrder with that
 * Single's own emitter; no work starts until the returned Single is subscribed.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;

import jp.pritedor.tour.kanjani8.domain.model.ProductResult;

public final class PurchaseFunction implements Function {
    private final PurchaseUseCase useCase;

    public PurchaseFunction(PurchaseUseCase useCase) {
        this.useCase = useCase;
    }

    @Override public final Object apply(Object obj) {
        PurchaseUseCase useCase = this.useCase;
        ProductResult order = (ProductResult) obj;
        return io.reactivex.Single.create(e -> useCase.processOrder(order, e));
    }
}
