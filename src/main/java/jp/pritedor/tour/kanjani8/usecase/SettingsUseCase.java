/*
 * Holds a RankingRepository for callers to use directly, and disposes it when this use case is
 * disposed.
 */
package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;

public final class SettingsUseCase extends BaseUseCase {
    public RankingRepository repository;

    @Inject
    public SettingsUseCase(RankingRepository repository) {
        this.repository = repository;
        this.disposables.add(repository);
    }
}
