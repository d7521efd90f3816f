package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;

/**
 * Copies the stage row's before and checkin image dates into their "before" columns with two
 * separate updates, one per column. Nothing happens when there is no stage row.
 */
final class ConcertStageUpdater implements Runnable {
    private final TourRepositoryImpl repository;

    ConcertStageUpdater(TourRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        TourRepositoryImpl repository = this.repository;
        ConcertStage data = (ConcertStage) repository.database.selectFromConcertStage().valueOrNull();
        if (data != null) {
            repository.database.updateConcertStage().whereConcertStageId(data.concertStageId).setBeforeImageUpdateDateBefore(data.beforeImageUpdateDate).execute();
            repository.database.updateConcertStage().whereConcertStageId(data.concertStageId).setCheckinImageUpdateDateBefore(data.checkinImageUpdateDate).execute();
        }
    }
}
