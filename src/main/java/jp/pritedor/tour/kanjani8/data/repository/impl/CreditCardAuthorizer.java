/*
 * Refreshes the stored card's status and emits the user info. It reads the stored card and
 * requests card info for its kaiinId and the calling screen. It passes that response to
 * updateCreditCardStatus and emits getUserInfo() only when the returned code is Success. Every
 * failure surfaces as an error whose message is a ResultCode name.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class CreditCardAuthorizer implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;
   private final CardDefinitions.CallerScreen request;

   CreditCardAuthorizer(CreditCardRepositoryImpl repository, CardDefinitions.CallerScreen request) {
      this.repository = repository;
      this.request = request;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;
      CardDefinitions.CallerScreen request = this.request;

      try {
         CreditCard card = repository.database.selectFromCreditCard().valueOrNull();
         if (card != null && card.kaiinId != null) {

            CardDefinitions.ResultCode result = repository.updateCreditCardStatus(
                    repository.requestCardInfo(card.kaiinId, request));
            if (result == CardDefinitions.ResultCode.Success) {
               // If the user info is null after a successful update, the failure is reported as
               // DataBaseError.
               if (repository.getUserInfo() != null) {
                  emitter.onSuccess(repository.getUserInfo());
               } else {
                  emitter.onError(new Exception(CardDefinitions.ResultCode.DataBaseError.name()));
               }
            } else {
               emitter.onError(new Exception(result.name()));
            }
         } else {
            emitter.onError(new Exception(CardDefinitions.ResultCode.NotDataError.name()));
         }
      } catch (Exception e) {
         e.printStackTrace();
         // tryOnError does not signal an error to a subscriber that has already disposed. Any
         // thrown exception is reported as InternalError.
         emitter.tryOnError(new Exception(CardDefinitions.ResultCode.InternalError.name()));
      }
   }
}
