/*
 * Dagger factory that builds a RepositoryViewModel on each get from the repository use case and
 * gateway providers, then applies the members injector and returns the new instance.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCase;

public final class RepositoryViewModelFactory implements Factory<RepositoryViewModel> {
    private final MembersInjector<RepositoryViewModel> membersInjector;

    private final Provider<RepositoryUseCase> repositoryUseCaseProvider;

    private final Provider<Gateway> gatewayProvider;

    private RepositoryViewModelFactory(
            MembersInjector<RepositoryViewModel> membersInjector,
            Provider<RepositoryUseCase> repositoryUseCaseProvider,
            Provider<Gateway> gatewayProvider) {
        // Only enforced when assertions are enabled; without them a null provider is stored and
        // throws a NullPointerException later in get.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert repositoryUseCaseProvider != null;

        this.repositoryUseCaseProvider = repositoryUseCaseProvider;

        assert gatewayProvider != null;

        this.gatewayProvider = gatewayProvider;
    }

    public static Factory<RepositoryViewModel> create(
            MembersInjector<RepositoryViewModel> membersInjector,
            Provider<RepositoryUseCase> repositoryUseCaseProvider,
            Provider<Gateway> gatewayProvider) {
        return new RepositoryViewModelFactory(
                membersInjector, repositoryUseCaseProvider, gatewayProvider);
    }

    @Override
    public RepositoryViewModel get() {
        // Both providers are called on every get, use case first, so each call yields a new view
        // model built from whatever those providers supply.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RepositoryViewModel(repositoryUseCaseProvider.get(), gatewayProvider.get()));
    }
}
