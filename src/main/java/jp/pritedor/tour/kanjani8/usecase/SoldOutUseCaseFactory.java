/*
 * Supplies SoldOutUseCase objects to dependency injection. Each get() constructs a new instance
 * from the SoldOutRepository provider, then hands it to the stored members injector, which can
 * assign fields again after the constructor has set them.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;

public final class SoldOutUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<SoldOutUseCase> membersInjector;
    private final Provider<SoldOutRepository> repositoryProvider;

    private SoldOutUseCaseFactory(MembersInjector<SoldOutUseCase> membersInjector,
                                  Provider<SoldOutRepository> repositoryProvider) {
        // These checks are enforced only when assertions are enabled; otherwise null arguments
        // pass through and are stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<SoldOutUseCase> create(MembersInjector<SoldOutUseCase> membersInjector,
                                                    Provider<SoldOutRepository> repositoryProvider) {
        return new SoldOutUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new SoldOutUseCase(repositoryProvider.get()));
    }
}
