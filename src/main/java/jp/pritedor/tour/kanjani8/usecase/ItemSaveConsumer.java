/*
 * Ignores the incoming value and calls startSync for the SessionResult captured at construction,
 * so every emission it receives triggers another startSync.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.SessionResult;

final class ItemSaveConsumer implements Consumer {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;

    ItemSaveConsumer(PurchaseUseCase2 itemUseCase, SessionResult it) {
        this.presenter = itemUseCase;
        this.item = it;
    }

    @Override
    public final void accept(Object value) throws Exception {
        this.presenter.startSync(this.item);
    }
}
