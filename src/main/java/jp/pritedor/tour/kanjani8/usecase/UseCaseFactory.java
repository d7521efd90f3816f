/*
 * Builds AccountPresenter instances. Each get() takes one location, one cart and one login
 * repository from its providers and passes them to the presenter constructor in that order. It
 * then runs member injection on the result. Instances of the factory come only from the static
 * create.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.LocationRepository;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;

public final class UseCaseFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;

    /**
     * Supplies the presenter's first constructor argument.
     */
    private final Provider<LocationRepository> repositoryProvider;

    /**
     * Supplies the second constructor argument.
     */
    private final Provider<CartRepository> tokenRepositoryProvider;

    /**
     * Supplies the third constructor argument.
     */
    private final Provider<LoginRepository> userRepositoryProvider;

    private UseCaseFactory(MembersInjector<AccountPresenter> membersInjector, Provider<LocationRepository> repositoryProvider, Provider<CartRepository> tokenRepositoryProvider, Provider<LoginRepository> userRepositoryProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider
        // surfaces as a NullPointerException on get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert tokenRepositoryProvider != null;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }
    @Override
    public AccountPresenter get() {
        // Each call makes a fresh presenter; whether the repositories are shared depends on how
        // their providers are scoped.
        return MembersInjectors.injectMembers(this.membersInjector, new AccountPresenter(this.repositoryProvider.get(), this.tokenRepositoryProvider.get(), this.userRepositoryProvider.get()));
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector,
            Provider<LocationRepository> repositoryProvider,
            Provider<CartRepository> tokenRepositoryProvider,
            Provider<LoginRepository> userRepositoryProvider) {
        return new UseCaseFactory(membersInjector, repositoryProvider, tokenRepositoryProvider, userRepositoryProvider);
    }
}
