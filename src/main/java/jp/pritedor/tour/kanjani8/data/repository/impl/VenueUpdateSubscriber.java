/*
 * Starts the venue notice update by running VenueUpdateRunnable in a synchronous transaction;
 * because the runnable makes the API call itself, the request happens while the transaction is
 * open.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.kanjani8.domain.model.VenueResponse;

final class VenueUpdateSubscriber implements io.reactivex.SingleOnSubscribe<VenueResponse.VenueEnvelope> {

    private final ConcertRepositoryImpl repository;
    private final List venues;

    VenueUpdateSubscriber(ConcertRepositoryImpl repository, List venues) {
        this.repository = repository;
        this.venues = venues;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<VenueResponse.VenueEnvelope> emitter) {
        ConcertRepositoryImpl repository = this.repository;
        List venues = this.venues;
        try {
            repository.database.transactionSync(new VenueUpdateRunnable(repository, venues, emitter));
        } catch (Exception e) {
            // Exceptions thrown inside the transaction reach the subscriber as onError.
            emitter.onError(e);
        }
    }
}
