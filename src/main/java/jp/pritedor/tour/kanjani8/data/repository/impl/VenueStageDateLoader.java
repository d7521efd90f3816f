/*
 * Gathers a venue, its concert stage and a sales date into one DataBundle, flagged true only when
 * all three are found.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.domain.model.DataBundle;

final class VenueStageDateLoader implements SingleOnSubscribe {
   private final ConcertRepositoryImpl repository;
   private final String venueId;
   private final String dateId;

   VenueStageDateLoader(ConcertRepositoryImpl repository, String venueId, String dateId) {
      this.repository = repository;
      this.venueId = venueId;
      this.dateId = dateId;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      ConcertRepositoryImpl repository = this.repository;
      String venueId = this.venueId;
      String dateId = this.dateId;

      GoodsSalesVenue venue = repository.database.selectFromGoodsSalesVenue().whereSalesVenueId(venueId).valueOrNull();
      if (venue != null) {
         // The stage is found through the venue's concertStageId, while the date is looked up
         // separately by dateId and is not checked against the venue.
         ConcertStage stage = repository.database.selectFromConcertStage().whereConcertStageId(venue.concertStageId).valueOrNull();
         GoodsSalesDate date = repository.database.selectFromGoodsSalesDate().whereSalesScheduleId(dateId).valueOrNull();
         if (date != null && stage != null) {
            emitter.onSuccess(new DataBundle(true, venue, date, stage));
         } else {
            // When the date or the stage is missing, the venue found above is still passed on,
            // together with the false flag.
            emitter.onSuccess(new DataBundle(false, venue, null, null));
         }
      } else {
         emitter.onSuccess(new DataBundle(false, null, null, null));
      }
   }
}
