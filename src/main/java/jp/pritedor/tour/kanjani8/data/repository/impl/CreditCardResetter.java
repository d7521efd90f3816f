/*
 * Clears the stored card fields (kaiinId, card number, expiration date, status and last update
 * date) while keeping the row itself, then emits Success. With no card row it emits InternalError
 * instead.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;

import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class CreditCardResetter implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;

   CreditCardResetter(CreditCardRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;

      CreditCard creditCard = repository.database.selectFromCreditCard().valueOrNull();
      if (creditCard != null) {
         // None of these updates has a where clause, so each applies to every credit card row, not
         // only the one read above. The five updates run as separate statements, one field each.
         repository.database.updateCreditCard().setKaiinId((String)null).execute();
         repository.database.updateCreditCard().setCardNumber(null).execute();
         repository.database.updateCreditCard().setExpirationDate(null).execute();
         repository.database.updateCreditCard().setKaiinStatus(null).execute();
         repository.database.updateCreditCard().setLastUpdateDate((Date)null).execute();

         emitter.onSuccess(CardDefinitions.ResultCode.Success);
      } else {
         emitter.onSuccess(CardDefinitions.ResultCode.InternalError);
      }
   }
}
