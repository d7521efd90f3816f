/*
 * Dagger members injector that fills the two view-model fields of FaqActivity from the providers
 * passed to create. Each injectMembers call asks every provider once, so scoping decides whether
 * instances are shared. A null activity is rejected with NullPointerException before any field is
 * set.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class FaqActivityMembersInjector implements MembersInjector<FaqActivity> {
    private final Provider<ItemsViewModel> presenterProvider;
    private final Provider<NavigationViewModel> repositoryProvider;

    private FaqActivityMembersInjector(Provider<ItemsViewModel> presenterProvider,
            Provider<NavigationViewModel> repositoryProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FaqActivity> create(
            Provider<ItemsViewModel> presenterProvider,
            Provider<NavigationViewModel> repositoryProvider) {
        return new FaqActivityMembersInjector(presenterProvider, repositoryProvider);
    }

    @Override
    public final void injectMembers(FaqActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // presenterProvider fills viewModel and repositoryProvider fills commonViewModel, in that
        // order.
        instance.viewModel = presenterProvider.get();
        instance.commonViewModel = repositoryProvider.get();
    }
}
