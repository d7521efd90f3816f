/*
 * Supplies SettingsUseCase objects to dependency injection. create wraps a members injector and a
 * RankingRepository provider, and every get() constructs a fresh SettingsUseCase from the
 * provider's value; the injector then processes it before it is returned.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;

public final class SettingsUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<SettingsUseCase> membersInjector;
    private final Provider<RankingRepository> repositoryProvider;

    private SettingsUseCaseFactory(MembersInjector<SettingsUseCase> membersInjector,
                                   Provider<RankingRepository> repositoryProvider) {
        // These null checks depend on assertions being enabled; without them a null argument is
        // kept and fails only once it is used.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<SettingsUseCase> create(MembersInjector<SettingsUseCase> membersInjector,
                                                     Provider<RankingRepository> repositoryProvider) {
        return new SettingsUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new SettingsUseCase(repositoryProvider.get()));
    }
}
