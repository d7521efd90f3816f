/*
 * Copies the concert, goods, category, sales schedule and sales venue update dates from an
 * update-check response onto the app information row. It updates that row by id when one is
 * present and inserts a new row otherwise, then emits Success. It runs inside the transaction that
 * AppInfoSettingsSaver opens.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.AppInformation;
import jp.pritedor.tour.kanjani8.data.entity.AppInformationSchema;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class AppInfoSettingsUpdater implements Runnable {
    private final TourRepositoryImpl repository;
    private final UpdateCheckResponse settings;
    private final SingleEmitter emitter;

    AppInfoSettingsUpdater(
            TourRepositoryImpl repository, UpdateCheckResponse settings, SingleEmitter emitter) {
        this.repository = repository;
        this.settings = settings;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        TourRepositoryImpl repository = this.repository;
        UpdateCheckResponse settings = this.settings;
        SingleEmitter emitter = this.emitter;
        AppInformation info = (AppInformation) repository.database.selectFromAppInformation()
                .valueOrNull();
        if (info != null) {
            // All five columns change in one UPDATE. The response's salesScheduleUpdateDate lands
            // in the salesUpdateDate column, the only pair whose names differ between source and
            // target.
            repository.database.updateAppInformation().where(AppInformationSchema.INSTANCE.idColumn, "=", info.id)
                    .setConcertUpdateDate(settings.concertUpdateDate)
                    .setGoodsUpdateDate(settings.goodsUpdateDate)
                    .setCategoryUpdateDate(settings.categoryUpdateDate)
                    .setSalesUpdateDate(settings.salesScheduleUpdateDate)
                    .setSalesVenueUpdateDate(settings.salesVenueUpdateDate).execute();
        } else {
            // On insert only these five dates are set, so the other date columns of the new row
            // keep the entity's defaults.
            AppInformation newInfo = new AppInformation();
            newInfo.concertUpdateDate = settings.concertUpdateDate;
            newInfo.goodsUpdateDate = settings.goodsUpdateDate;
            newInfo.categoryUpdateDate = settings.categoryUpdateDate;
            newInfo.salesUpdateDate = settings.salesScheduleUpdateDate;
            newInfo.salesVenueUpdateDate = settings.salesVenueUpdateDate;
            repository.database.insertIntoAppInformation(newInfo);
        }
        // Success is emitted inside the transaction, after whichever write ran without throwing.
        emitter.onSuccess(CardDefinitions.ResultCode.Success);
    }
}
