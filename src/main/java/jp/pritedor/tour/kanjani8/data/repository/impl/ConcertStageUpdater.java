package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;

/**
 * Works on the stage row's before and checkin image dates with two separate updates, one per
 * column. Nothing happens when there is no stage row.
 */
final class ConcertStageUpdater implements Runnable {
    private final TourRepositoryImpl repository;

    ConcertStageUpdater(TourRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        TourRepositoryImpl repository = this.repository;
        ConcertStage data = (ConcertStage) repository.database.selectFromConcertStage().j();
        if (data != null) {
            repository.database.updateConcertStage().whereId(data.concertStageId).beforeImageUpdateDate(data.beforeImageUpdateDate).execute();
            repository.database.updateConcertStage().whereId(data.concertStageId).checkinImageUpdateDate(data.checkinImageUpdateDate).execute();
        }
    }
}
