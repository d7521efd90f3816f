/*
 * Builds the shop summary from the stored concert stage. It reads the first stage row, then every
 * sales venue of that stage, and for each venue its sales dates, pairing each venue with its dates
 * in one section. With no stage row it emits a ShopSections flagged false with a null stage and
 * null sections, so both paths signal success.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.domain.model.ShopSections;

final class ConcertStageLoader implements SingleOnSubscribe {
   private final ConcertRepositoryImpl repository;

   ConcertStageLoader(ConcertRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      ConcertRepositoryImpl repository = this.repository;

      ConcertStage concertStage = ((ConcertStage) repository.database.selectFromConcertStage().valueOrNull());
      if (concertStage != null) {
         List<GoodsSalesVenue> venues = repository.database.selectFromGoodsSalesVenue().whereConcertStageId(concertStage.concertStageId).toList();
         List<ShopSections.ShopSection> sections = new ArrayList<ShopSections.ShopSection>();
         for (GoodsSalesVenue venue : venues) {
            // One query per venue, so three venues issue three date queries after the venue query.
            List<GoodsSalesDate> dates = repository.database.selectFromGoodsSalesDate().whereSalesVenueId(venue.id).toList();
            ShopSections.ShopSection section = new ShopSections.ShopSection(venue, dates);
            sections.add(section);
         }
         emitter.onSuccess(new ShopSections(true, concertStage, sections));
      } else {
         emitter.onSuccess(new ShopSections(false, null, null));
      }
   }
}
