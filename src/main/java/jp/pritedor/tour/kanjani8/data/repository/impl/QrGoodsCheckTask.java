/*
 * Checks whether a goods id belongs to the QR code of a sales date's venue, and emits the answer
 * as a Boolean.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.data.entity.QRCodeGoodsQuery;

final class QrGoodsCheckTask implements SingleOnSubscribe {
   private final QrCodeRepositoryImpl repository;
   private final String salesDateId;
   private final String value;

   QrGoodsCheckTask(QrCodeRepositoryImpl repository, String salesDateId, String value) {
      this.repository = repository;
      this.salesDateId = salesDateId;
      this.value = value;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      QrCodeRepositoryImpl repository = this.repository;
      String salesDateId = this.salesDateId;
      String value = this.value;

      try {


         // The chain reads the sales date by schedule id, then the QR code row of its venue. It
         // then looks for QR code goods rows whose id equals that memo's id and whose goods id
         // column equals value. It emits true when at least one such row exists.
         GoodsSalesDate salesDate = repository.database.selectFromGoodsSalesDate().whereSalesScheduleId(salesDateId).value();
         Memo memo = repository.database.selectFromQRCode().whereSalesVenueId(salesDate.venueId).value();

         QRCodeGoodsQuery query = repository.database.selectFromQRCodeGoods().whereId(memo.id);
         emitter.onSuccess(query.where(query.schema.goodsIdColumn, "=", value).valueOrNull() != null);
      } catch (Exception e) {
         // Any failure along the chain, such as a missing sales date or QR code row, emits false
         // instead of an error.
         emitter.onSuccess(false);
      }
   }
}
