/*
 * Clears the local check-in state as the body of an RxJava Single. It loads the stored user,
 * resets the check-in flag, venue id and schedule id on that user's row, then emits the Success
 * result code.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.entity.UserSchema;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class ClearUserSubscriber implements SingleOnSubscribe {
    private final LocationRepositoryImpl repository;

    ClearUserSubscriber(LocationRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        LocationRepositoryImpl repo = repository;
        try {
            // 現在のユーザー情報を取得する
            User user = repo.database.selectFromUser().valueOrNull();
            // With no stored user there is nothing to reset, yet Success is still emitted, so
            // callers cannot tell the two cases apart.
            if (user != null) {
                repo.database.updateUser().where(UserSchema.INSTANCE.userIdColumn, "=", user.userId)
                        .setIsCheckIn(false)
                        .setCheckInSalesVenueId(null)
                        .setCheckInSaleScheduleId(null)
                        .execute();
            }
            emitter.onSuccess(CardDefinitions.ResultCode.Success);
            return;
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            return;
        }
    }
}
