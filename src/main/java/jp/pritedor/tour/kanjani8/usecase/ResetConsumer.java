/*
 * Error handler that BatchResultConsumer passes to concat; it discards the Throwable and calls
 * PurchaseUseCase2.doNothingC.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

final class ResetConsumer implements Consumer<Throwable> {
    static final Consumer<Throwable> INSTANCE = new ResetConsumer();

    private ResetConsumer() {
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        PurchaseUseCase2.doNothingC();
    }
}
