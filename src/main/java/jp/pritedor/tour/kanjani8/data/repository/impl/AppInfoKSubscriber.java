/*
 * Runs AppInfoKUpdater inside a synchronous database transaction when a Single subscribes. It
 * hands over the stored time and the emitter, so the updater reports success itself.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class AppInfoKSubscriber implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;
    private final long time;

    AppInfoKSubscriber(TourRepositoryImpl repository, long time) {
        this.repository = repository;
        this.time = time;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        long time = this.time;
        try {
            repository.database.transactionSync(
                    new AppInfoKUpdater(repository, time, emitter)
            );
        } catch (Exception e) {
            // A thrown exception goes to onError only while the emitter is live; once it is
            // disposed or already completed, the exception is dropped.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
