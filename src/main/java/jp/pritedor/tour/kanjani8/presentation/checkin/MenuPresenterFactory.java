/*
 * Creates a new MenuPresenter on each get() from the AccountUseCase its provider returns, then
 * runs the members injector on it. The constructor is private, so instances are obtained through
 * create.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.AccountUseCase;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
    private final MembersInjector<MenuPresenter> injector;
    private final Provider<AccountUseCase> repositoryProvider;

    private MenuPresenterFactory(
            MembersInjector<MenuPresenter> injector,
            Provider<AccountUseCase> repositoryProvider) {
        // These checks guard against null arguments only when assertions are enabled at run time.
        assert injector != null;
        this.injector = injector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<MenuPresenter> create(
            MembersInjector<MenuPresenter> injector,
            Provider<AccountUseCase> repositoryProvider) {
        return new MenuPresenterFactory(injector, repositoryProvider);
    }

    @Override
    public final MenuPresenter get() {
        // Constructing the presenter also adds the use case to its disposables, and this happens
        // before member injection runs.
        return MembersInjectors.injectMembers(
                injector, new MenuPresenter(repositoryProvider.get()));
    }
}
