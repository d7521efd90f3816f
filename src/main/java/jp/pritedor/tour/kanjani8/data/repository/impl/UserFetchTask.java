/*
 * Fetches a URL token for the stored user. It reads the user row, passes its user id to the token
 * repository's requestToken, and emits the token with Success. A failed or empty API result emits
 * NetworkError, a missing user emits InternalError, and only exceptions reach onError.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.UrlTokenResponse;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.StatusMessage;

final class UserFetchTask implements SingleOnSubscribe {
   private final TokenRepository repository;

   UserFetchTask(TokenRepository repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      TokenRepository repository = this.repository;

      try {
         User user = repository.db.selectFromUser().valueOrNull();
         if (user != null) {
            ApiResult<UrlTokenResponse> apiResult = repository.requestToken(user.userId);
            // Both a Success status and non-null data are required; a Success status with null
            // data is treated as a network failure.
            if (apiResult.status == CardDefinitions.ResultCode.Success && apiResult.data != null) {
               emitter.onSuccess(new StatusMessage(CardDefinitions.ResultCode.Success, apiResult.data.urlToken));
            } else {
               emitter.onSuccess(new StatusMessage(CardDefinitions.ResultCode.NetworkError, null));
            }
         } else {
            emitter.onSuccess(new StatusMessage(CardDefinitions.ResultCode.InternalError, null));
         }
      } catch (Exception e) {
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }
   }
}
