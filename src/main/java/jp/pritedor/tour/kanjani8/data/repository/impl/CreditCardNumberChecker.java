/*
 * Emits whether a member ID is registered: true only when a credit card row exists and its kaiinId
 * is non-null. A missing row and a null kaiinId both emit false rather than an error.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.CreditCard;

final class CreditCardNumberChecker implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;

   CreditCardNumberChecker(CreditCardRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;

      CreditCard card = repository.database.selectFromCreditCard().valueOrNull();
      if (card != null) {
         emitter.onSuccess(card.kaiinId != null);
      } else {
         emitter.onSuccess(false);
      }
   }
}
