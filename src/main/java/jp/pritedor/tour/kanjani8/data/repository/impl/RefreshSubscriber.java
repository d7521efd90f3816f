/*
 * Runs TourRepositoryImpl.refreshResources inside a synchronous database transaction when a Single
 * subscribes, so its reads and its before-date updates commit together. The refresh flag and the
 * emitter are passed through unchanged.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class RefreshSubscriber implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;
    private final boolean refresh;

    RefreshSubscriber(TourRepositoryImpl repository, boolean refresh) {
        this.repository = repository;
        this.refresh = refresh;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        boolean refresh = this.refresh;
        try {
            repository.database.transactionSync(
                    () -> repository.refreshResources(refresh, emitter)
            );
        } catch (Exception e) {
            // Errors reach only a live emitter.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
