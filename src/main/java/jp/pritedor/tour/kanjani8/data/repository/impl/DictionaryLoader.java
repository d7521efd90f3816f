/*
 * Emits every Dictionary row from the token repository's database, wrapped in a ProductList with a
 * Success code. An empty table yields an empty list, still with Success.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ProductList;

final class DictionaryLoader implements SingleOnSubscribe {
   private final TokenRepository repository;

   DictionaryLoader(TokenRepository repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      TokenRepository repository = this.repository;

      try {
         List<Dictionary> items = repository.db.selectFromDictionary().toList();
         emitter.onSuccess(new ProductList(CardDefinitions.ResultCode.Success, items));
      } catch (Exception e) {
         // A subscriber that has already disposed gets no signal, and the exception is not
         // delivered anywhere.
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }
   }
}
