/*
 * Emits whether sales for a schedule id are open right now, judged from the stored sales date row
 * and the device clock. An unknown id emits false.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.util.DateUtil;

final class SalesDateValidityTask implements SingleOnSubscribe {
   private final QrCodeRepositoryImpl repository;
   private final String dateId;

   SalesDateValidityTask(QrCodeRepositoryImpl repository, String dateId) {
      this.repository = repository;
      this.dateId = dateId;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      QrCodeRepositoryImpl repository = this.repository;
      String dateId = this.dateId;

      boolean ret = false;
      GoodsSalesDate salesDate = repository.database.selectFromGoodsSalesDate()
              .whereSalesScheduleId(dateId).valueOrNull();
      if (salesDate != null) {
         // Valid when the sales date is today and the current time lies within its sales start and end
         // (no end time: open-ended).
         long nowTime = System.currentTimeMillis() / 1000;
         // nowTime is in whole seconds, the unit these comparisons assume for the start and end
         // times. For example, with salesStarttime 1000 and salesEndtime 2000, nowTime 1500 passes
         // and 2001 fails.
         if (DateUtil.getTodayStartSeconds() == DateUtil.toJapanDayStart(salesDate.salesDate)
                 && nowTime >= salesDate.salesStarttime
                 && (salesDate.salesEndtime == null || nowTime <= salesDate.salesEndtime)) {
            ret = true;
         }
      }
      emitter.onSuccess(ret);
   }
}
