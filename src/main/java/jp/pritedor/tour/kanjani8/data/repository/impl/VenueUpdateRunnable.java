/*
 * Runs inside a database transaction. It sends the venue list through sendNotification and, on
 * Success with data, copies each returned venue's receivable value into the stored noticeReceive
 * flag before emitting the response.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.domain.model.VenueResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

final class VenueUpdateRunnable implements Runnable {

    private final ConcertRepositoryImpl repository;
    private final List venues;
    private final io.reactivex.SingleEmitter<VenueResponse.VenueEnvelope> emitter;

    VenueUpdateRunnable(ConcertRepositoryImpl repository, List venues, io.reactivex.SingleEmitter<VenueResponse.VenueEnvelope> emitter) {
        this.repository = repository;
        this.venues = venues;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        ConcertRepositoryImpl repository = this.repository;
        List venues = this.venues;
        io.reactivex.SingleEmitter<VenueResponse.VenueEnvelope> emitter = this.emitter;
        ApiResult<VenueResponse.VenueEnvelope> apiResult = repository.sendNotification(venues);
        if (apiResult.status == ResultCode.Success && apiResult.data != null) {
            for (VenueResponse.VenueItem venue : apiResult.data.venues) {
                // A null receivable leaves that venue's flag unchanged. These flags decide which
                // venues InformationRepository sends with its information requests.
                if (venue.receivable != null) {
                    repository.database
                            .updateGoodsSalesVenue()
                            .whereSalesVenueId(venue.venueId)
                            .setNoticeReceive(venue.receivable)
                            .execute();
                }
            }
            emitter.onSuccess(apiResult.data);
        } else {
            // Any other status, or Success with no data, fails with a plain exception that carries
            // no message.
            emitter.onError(new Exception());
        }
    }
}
