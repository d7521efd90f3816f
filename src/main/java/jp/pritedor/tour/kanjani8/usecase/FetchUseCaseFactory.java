/*
 * Dagger factory for FetchUseCase: each get() builds a new instance from the settings repository
 * provider and then applies member injection to it. Instances of the factory come only from
 * create.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;

public final class FetchUseCaseFactory implements Factory<FetchUseCase> {
    private final MembersInjector<FetchUseCase> membersInjector;

    private final Provider<SettingsRepository> repositoryProvider;

    private FetchUseCaseFactory(MembersInjector<FetchUseCase> membersInjector, Provider<SettingsRepository> repositoryProvider_) {
        // These checks run only when Java assertions are enabled, so a null provider otherwise
        // goes unnoticed until get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider_ != null;
        this.repositoryProvider = repositoryProvider_;
    }

    @Override
    public FetchUseCase get() {
        // Each call builds a new FetchUseCase with a fresh repositoryProvider.get(), so whether
        // the repository is shared depends on that provider's scoping.
        return MembersInjectors.injectMembers(
                this.membersInjector, new FetchUseCase(this.repositoryProvider.get()));
    }

    public static Factory<FetchUseCase> create(MembersInjector<FetchUseCase> membersInjector, Provider<SettingsRepository> repositoryProvider_) {
        return new FetchUseCaseFactory(membersInjector, repositoryProvider_);
    }
}
