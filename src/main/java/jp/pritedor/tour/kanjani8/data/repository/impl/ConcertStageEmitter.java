/*
 * Loads the selected concert stage together with every goods sales date of its venues and emits
 * them as one ItemCollection. When no stage is stored, it emits a false-flagged collection with
 * null parts instead. It queries through ConcertStageRepositoryImpl's package-private database
 * field on whichever thread subscribes. Database exceptions are not caught here and reach the
 * subscriber through Single.create.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.domain.model.ItemCollection;

final class ConcertStageEmitter implements io.reactivex.SingleOnSubscribe<ItemCollection> {

    private final ConcertStageRepositoryImpl repository;

    ConcertStageEmitter(ConcertStageRepositoryImpl repo) {
        this.repository = repo;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<ItemCollection> emitter) {
        ConcertStage stage;
        stage = repository.database.selectFromConcertStage().valueOrNull();
        if (stage != null) {
            String concertId = stage.concertStageId;
            // This runs one query for the venues, then one query per venue. Dates are concatenated
            // in venue order; for example, venues holding 2, 0 and 4 dates give a 6-item list, and
            // no venues give an empty list still flagged true.
            List<GoodsSalesVenue> venues = repository.database.selectFromGoodsSalesVenue()
                    .whereConcertStageId(concertId).toList();
            List<GoodsSalesDate> dates = new ArrayList<>();
            for (GoodsSalesVenue venue : venues) {
                String venueId = venue.id;
                List<GoodsSalesDate> rows = repository.database.selectFromGoodsSalesDate()
                        .whereSalesVenueId(venueId).toList();
                dates.addAll(rows);
            }
            emitter.onSuccess(new ItemCollection(true, stage, dates));
        } else {
            emitter.onSuccess(new ItemCollection(false, null, null));
        }
    }
}
