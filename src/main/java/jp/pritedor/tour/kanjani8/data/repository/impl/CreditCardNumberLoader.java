/*
 * Emits the stored card's kaiinId, falling back to an empty string when there is no card row or
 * its kaiinId is null. The emitted value is therefore never null, and neither case becomes an
 * error.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.CreditCard;

final class CreditCardNumberLoader implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;

   CreditCardNumberLoader(CreditCardRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;

      CreditCard card = repository.database.selectFromCreditCard().valueOrNull();
      if (card != null && card.kaiinId != null) {
         emitter.onSuccess(card.kaiinId);
      } else {
         emitter.onSuccess("");
      }
   }
}
