/*
 * Wraps ConcertStageResourceCollector in a synchronous database transaction when a Single
 * subscribes. The stage row is read inside that one transaction, and the collector emits the list.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ConcertStageResourceSubscriber implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;

    ConcertStageResourceSubscriber(TourRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        try {
            repository.database.transactionSync(
                    new ConcertStageResourceCollector(repository, emitter)
            );
        } catch (Exception e) {
            // Errors are forwarded only to a live emitter.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
