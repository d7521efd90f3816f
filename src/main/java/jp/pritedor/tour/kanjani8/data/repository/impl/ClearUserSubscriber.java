package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.h;
import io.reactivex.j;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * Undoes what CheckInSubscriber records: drops the lottery flag and both checked-in ids. Reached
 * through getLocationStatus.
 */
final class ClearUserSubscriber implements j {
    private final LocationRepositoryImpl repository;

    ClearUserSubscriber(LocationRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void a(h emitter) {
        LocationRepositoryImpl repo = repository;
        try {
            // 現在のユーザー情報を取得する
            User user = repo.database.selectFromUser().j();
            if (user != null) {
                repo.database.updateUser().idEq(user.id)
                        .hasLottery(false)
                        .checkinedSalesVenueId(null)
                        .checkinedGoodsId(null)
                        .a();
            }
            // Success is emitted whether or not a user row existed.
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
