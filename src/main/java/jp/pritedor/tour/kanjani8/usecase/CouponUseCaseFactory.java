/*
 * Supplies CouponUseCase objects to dependency injection. Each get() constructs a new
 * CouponUseCase from the MemberRepository provider's current value, then passes it through the
 * stored members injector and returns it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;

public final class CouponUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<CouponUseCase> membersInjector;
    private final Provider<MemberRepository> repositoryProvider;

    private CouponUseCaseFactory(MembersInjector<CouponUseCase> membersInjector,
                                 Provider<MemberRepository> repositoryProvider) {
        // With assertions disabled these checks do nothing, and a null provider would only fail
        // when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<CouponUseCase> create(MembersInjector<CouponUseCase> membersInjector,
                                                   Provider<MemberRepository> repositoryProvider) {
        return new CouponUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new CouponUseCase(repositoryProvider.get()));
    }
}
