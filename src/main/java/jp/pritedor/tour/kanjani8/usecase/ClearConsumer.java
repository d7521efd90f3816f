/*
 * Adapts the static PurchaseUseCase2.doNothingF to an RxJava Consumer that accepts any item type;
 * the private constructor leaves INSTANCE as the only instance.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

final class ClearConsumer implements Consumer<Object> {
    /**
     * Stateless shared item handler that delegates to PurchaseUseCase2.doNothingF.
     */
    static final Consumer<Object> INSTANCE = new ClearConsumer();

    private ClearConsumer() {
    }

    @Override
    public final void accept(Object item) throws Exception {
        PurchaseUseCase2.doNothingF();
    }
}
