/*
 * Stores a member ID. When no card row exists, it inserts a new row holding only the given cardId.
 * Otherwise it overwrites kaiinId through an update, then emits a ResultCode instead of an error.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class CreditCardSaver implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;
   private final String cardId;

   CreditCardSaver(CreditCardRepositoryImpl repository, String cardId) {
      this.repository = repository;
      this.cardId = cardId;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;
      String cardId = this.cardId;

      // This select sits outside the try, so a failure here reaches the subscriber as an error
      // rather than as InternalError.
      CreditCard card = repository.database.selectFromCreditCard().valueOrNull();
      try {
         if (card == null) {
            // The other fields are set to null explicitly, matching the state CreditCardResetter
            // leaves behind.
            card = new CreditCard();
            card.kaiinId = cardId;
            card.cardNumber = null;
            card.expirationDate = null;
            card.kaiinStatus = null;
            card.lastUpdateDate = null;
            repository.database.insertIntoCreditCard(card);
         } else {
            repository.database.updateCreditCard().setKaiinId(cardId).execute();
         }
         emitter.onSuccess(CardDefinitions.ResultCode.Success);
      } catch (Exception e) {
         e.printStackTrace();
         // Insert or update failures are reported as InternalError through onSuccess, so
         // subscribers receive a result code rather than an error.
         emitter.onSuccess(CardDefinitions.ResultCode.InternalError);
      }
   }
}
