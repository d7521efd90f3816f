/*
 * Shared error handler that drops the Throwable and calls PurchaseUseCase2.doNothingD; its private
 * constructor keeps INSTANCE unique.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

final class RefreshConsumer implements Consumer<Throwable> {
    static final Consumer<Throwable> INSTANCE = new RefreshConsumer();

    private RefreshConsumer() {
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        PurchaseUseCase2.doNothingD();
    }
}
