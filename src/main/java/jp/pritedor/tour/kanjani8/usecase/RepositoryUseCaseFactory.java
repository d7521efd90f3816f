/*
 * Dagger factory for RepositoryUseCase: each get() constructs a new instance from the coupon
 * repository provider and then runs member injection on it. The factory itself is obtained only
 * through create.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;

public final class RepositoryUseCaseFactory implements Factory<RepositoryUseCase> {
    private final MembersInjector<RepositoryUseCase> membersInjector;

    private final Provider<CouponRepository> repositoryProvider;

    private RepositoryUseCaseFactory(MembersInjector<RepositoryUseCase> membersInjector, Provider<CouponRepository> repositoryProvider_) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        // These null checks take effect only when assertions are enabled.
        assert repositoryProvider_ != null;
        this.repositoryProvider = repositoryProvider_;
    }

    @Override
    public RepositoryUseCase get() {
        // The constructor adds the repository to disposables, so every get() registers whatever
        // the provider returns with that new instance.
        return MembersInjectors.injectMembers(
                this.membersInjector, new RepositoryUseCase(this.repositoryProvider.get()));
    }

    public static Factory<RepositoryUseCase> create(
            MembersInjector<RepositoryUseCase> membersInjector, Provider<CouponRepository> repositoryProvider_) {
        return new RepositoryUseCaseFactory(membersInjector, repositoryProvider_);
    }
}
