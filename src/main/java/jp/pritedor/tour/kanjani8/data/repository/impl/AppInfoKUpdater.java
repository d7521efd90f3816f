/*
 * Runs as the body of the transaction that AppInfoKSubscriber opens, so reading the app
 * information row and the update or insert that follows happen as one unit. It then reports
 * Success on the emitter.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import jp.pritedor.tour.kanjani8.data.entity.AppInformation;
import jp.pritedor.tour.kanjani8.data.entity.AppInformationSchema;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * Upserts manualUpdateDate on the app information row. It updates the existing row by id,
 * or inserts a new row holding only this time.
 */
final class AppInfoKUpdater implements Runnable {
    private final TourRepositoryImpl repository;
    private final long time;
    private final SingleEmitter emitter;

    AppInfoKUpdater(TourRepositoryImpl repository, long time, SingleEmitter emitter) {
        this.repository = repository;
        this.time = time;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        TourRepositoryImpl repository = this.repository;
        long time = this.time;
        SingleEmitter emitter = this.emitter;
        // Null means no app information row exists yet; otherwise only the row with this id is
        // updated, and any other rows stay as they were.
        AppInformation info = (AppInformation) repository.database.selectFromAppInformation()
                .valueOrNull();
        if (info != null) {
            repository.database.updateAppInformation().where(AppInformationSchema.INSTANCE.idColumn, "=", info.id).setManualUpdateDate(time).execute();
        }
        else {
            AppInformation newInfo = new AppInformation();
            newInfo.manualUpdateDate = time;
            repository.database.insertIntoAppInformation(newInfo);
        }
        // Reached only when the write did not throw; it fires inside the transaction, before
        // transactionSync returns to the subscriber.
        emitter.onSuccess(CardDefinitions.ResultCode.Success);
    }
}
