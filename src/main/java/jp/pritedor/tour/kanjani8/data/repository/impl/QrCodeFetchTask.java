/*
 * Finds the memo id for a sales date. It looks up the sales date by its schedule id, then the QR
 * code row for that date's venue, and emits the memo's id with Success.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.TimedStatus;

final class QrCodeFetchTask implements SingleOnSubscribe {
   private final QrCodeRepositoryImpl repository;
   private final String salesDateId;

   QrCodeFetchTask(QrCodeRepositoryImpl repository, String salesDateId) {
      this.repository = repository;
      this.salesDateId = salesDateId;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      QrCodeRepositoryImpl repository = this.repository;
      String salesDateId = this.salesDateId;

      try {
         Memo memo;
         GoodsSalesDate salesDate = repository.database.selectFromGoodsSalesDate()
                 .whereSalesScheduleId(salesDateId).value();
         memo = repository.database.selectFromQRCode()
                 .whereSalesVenueId(salesDate.venueId).value();
         emitter.onSuccess(new TimedStatus(CardDefinitions.ResultCode.Success, memo.id));

      } catch (Exception e) {
         // Any failure in the lookup chain, such as no matching row, ends here and emits
         // InternalError with -1 as the id. As a result, this Single signals success even when the
         // lookup fails.
         emitter.onSuccess(new TimedStatus(CardDefinitions.ResultCode.InternalError, -1L));
      }
   }
}
