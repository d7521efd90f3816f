/*
 * Shared error handler that discards the Throwable and calls PurchaseUseCase2.doNothingE; INSTANCE
 * is its only instance.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

final class DismissConsumer implements Consumer<Throwable> {
    static final Consumer<Throwable> INSTANCE = new DismissConsumer();

    private DismissConsumer() {
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        PurchaseUseCase2.doNothingE();
    }
}
