/*
 * On subscription, starts a synchronous database transaction that runs AppInfoSettingsUpdater with
 * the update-check response. The five update dates the response carries are therefore written
 * together or not at all.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;

final class AppInfoSettingsSaver implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;
    private final UpdateCheckResponse settings;

    AppInfoSettingsSaver(TourRepositoryImpl repository, UpdateCheckResponse settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        UpdateCheckResponse settings = this.settings;
        try {
            repository.database.transactionSync(
                    new AppInfoSettingsUpdater(repository, settings, emitter)
            );
        } catch (Exception e) {
            // A failure of the transaction goes to onError only if the emitter is still live.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
