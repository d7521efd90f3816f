package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

final class ClearConsumer implements Consumer<Throwable> {
    /**
     * Stateless shared error handler that delegates to PurchaseUseCase2.doNothingF.
     */
    static final Consumer<Throwable> INSTANCE = new ClearConsumer();

    private ClearConsumer() {
    }

    @Override
    public final void accept(Throwable th) throws Exception {
        PurchaseUseCase2.doNothingF();
    }
}
