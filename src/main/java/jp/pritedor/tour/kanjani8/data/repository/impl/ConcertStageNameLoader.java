/*
 * Emits the tourId of the stored concert stage, or an empty string when there is no stage row or
 * its tourId is null, so the emitted String is never null and neither case becomes an error.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;

final class ConcertStageNameLoader implements SingleOnSubscribe {
   private final CreditCardRepositoryImpl repository;

   ConcertStageNameLoader(CreditCardRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public void subscribe(SingleEmitter emitter) {
      CreditCardRepositoryImpl repository = this.repository;

      ConcertStage stage = repository.database.selectFromConcertStage().valueOrNull();
      if (stage != null && stage.tourId != null) {
         emitter.onSuccess(stage.tourId);
      } else {
         emitter.onSuccess("");
      }
   }
}
