/*
 * Looks up one sales date by its schedule id and emits it inside a ShopItemResult with a Success
 * code.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ShopItemResult;

final class SalesDateFetchTask implements SingleOnSubscribe {
   private final QrCodeRepositoryImpl repository;
   private final String dateId;

   SalesDateFetchTask(QrCodeRepositoryImpl repository, String dateId) {
      this.repository = repository;
      this.dateId = dateId;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      QrCodeRepositoryImpl repository = this.repository;
      String dateId = this.dateId;

      try {
         // With valueOrNull, a missing row is not an error: the result still carries Success with
         // a null sales date, so a Success code alone does not mean a date was found.
         GoodsSalesDate salesDate = repository.database.selectFromGoodsSalesDate()
                 .whereSalesScheduleId(dateId)
                 .valueOrNull();

         emitter.onSuccess(new ShopItemResult(CardDefinitions.ResultCode.Success, salesDate));
      } catch (Exception e) {
         // Query exceptions go to onError unless the subscriber has already disposed.
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }
   }
}
