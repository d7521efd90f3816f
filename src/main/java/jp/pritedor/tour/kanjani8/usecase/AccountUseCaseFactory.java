/*
 * Supplies AccountUseCase objects to dependency injection. create stores a members injector and a
 * CouponRepository provider. Each get() asks the provider for a repository, builds a new
 * AccountUseCase with it and runs the injector on that object before returning it, so no instance
 * is cached here.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;

public final class AccountUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<AccountUseCase> membersInjector;
    private final Provider<CouponRepository> repositoryProvider;

    private AccountUseCaseFactory(MembersInjector<AccountUseCase> membersInjector,
                                  Provider<CouponRepository> repositoryProvider) {
        // Asserts only run when assertions are enabled; otherwise a null argument is stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<AccountUseCase> create(MembersInjector<AccountUseCase> membersInjector,
                                                    Provider<CouponRepository> repositoryProvider) {
        return new AccountUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new AccountUseCase(repositoryProvider.get()));
    }
}
