/*
 * Checks, against the local database only, whether a sales venue id and a sales schedule id are
 * both known. The answer is emitted as a Boolean from an RxJava Single, and query exceptions go to
 * onError while the emitter is live.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;

final class GoodsSalesExistsSubscriber implements SingleOnSubscribe {
    private final LocationRepositoryImpl repository;
    private final String salesVenueId;
    private final String schedule;

    GoodsSalesExistsSubscriber(LocationRepositoryImpl repository, String salesVenueId, String schedule) {
        this.repository = repository;
        this.salesVenueId = salesVenueId;
        this.schedule = schedule;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        LocationRepositoryImpl repo = repository;
        String salesVenueId = this.salesVenueId;
        String schedule = this.schedule;
        try {
            // 販売会場と販売日がDBに存在するか確認する
            List<GoodsSalesVenue> v = repo.database.selectFromGoodsSalesVenue().whereSalesVenueId(salesVenueId).toList();
            // The two ids are looked up on their own, so this does not check that the schedule
            // belongs to that venue.
            List<GoodsSalesDate> d = repo.database.selectFromGoodsSalesDate().whereSalesScheduleId(schedule).toList();
            // The result is true only when at least one venue row and at least one date row match.
            // For example, a known venue with an unknown schedule gives false.
            emitter.onSuccess((v.size() > 0 && d.size() > 0));
            return;
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            return;
        }
    }
}
