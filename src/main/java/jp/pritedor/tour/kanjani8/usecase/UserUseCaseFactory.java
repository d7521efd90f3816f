/*
 * Dagger factory for UserUseCase: each get() builds a new instance from the cart repository
 * provider and runs member injection on it before returning it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;

public final class UserUseCaseFactory implements Factory<UserUseCase> {
    private final MembersInjector<UserUseCase> membersInjector;

    private final Provider<CartRepository> repositoryProvider;

    private UserUseCaseFactory(MembersInjector<UserUseCase> membersInjector, Provider<CartRepository> repositoryProvider_) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        // These checks are effective only with assertions enabled.
        assert repositoryProvider_ != null;
        this.repositoryProvider = repositoryProvider_;
    }

    @Override
    public UserUseCase get() {
        // The provider is queried on every call, so repeated get() calls create separate use
        // cases, possibly around the same repository.
        return MembersInjectors.injectMembers(
                this.membersInjector, new UserUseCase(this.repositoryProvider.get()));
    }

    public static Factory<UserUseCase> create(
            MembersInjector<UserUseCase> membersInjector, Provider<CartRepository> repositoryProvider_) {
        return new UserUseCaseFactory(membersInjector, repositoryProvider_);
    }
}
