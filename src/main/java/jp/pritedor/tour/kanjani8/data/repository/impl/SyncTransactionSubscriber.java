/*
 * Adapts a database transaction to an RxJava Single. On subscribe it runs ConcertStageUpdater
 * inside the repository database's transactionSync, then emits Success; if the transaction throws,
 * the exception goes to the emitter instead.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * Runs ConcertStageUpdater in one transaction, marking the stage's before and checkin images as
 * handled, then emits success.
 */
final class SyncTransactionSubscriber implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;

    SyncTransactionSubscriber(TourRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        try {
            // Runs on the subscribing thread until the transaction ends, and onSuccess is reached
            // only if it returns normally.
            repository.database.transactionSync(new ConcertStageUpdater(repository));
            emitter.onSuccess(CardDefinitions.ResultCode.Success);
        } catch (Exception e) {
            // An error that arrives after the subscriber has disposed is dropped here, so RxJava
            // does not route it to its global error handler.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
