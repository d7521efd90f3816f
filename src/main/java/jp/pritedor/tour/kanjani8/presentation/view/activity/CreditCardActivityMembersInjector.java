/*
 * Dagger members injector that fills the two view-model fields of CreditCardActivity from the
 * providers passed to create. Each injectMembers call asks every provider once, so the provider's
 * scoping decides whether activities share an instance. A null activity is rejected with
 * NullPointerException before any field is set.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class CreditCardActivityMembersInjector implements MembersInjector<CreditCardActivity> {
    private final Provider<CachedViewModel> presenterProvider;
    private final Provider<NavigationViewModel> repositoryProvider;

    private CreditCardActivityMembersInjector(Provider<CachedViewModel> presenterProvider,
            Provider<NavigationViewModel> repositoryProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CreditCardActivity> create(
            Provider<CachedViewModel> presenterProvider,
            Provider<NavigationViewModel> repositoryProvider) {
        return new CreditCardActivityMembersInjector(presenterProvider, repositoryProvider);
    }

    @Override
    public final void injectMembers(CreditCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // presenterProvider fills creditCardViewModel and repositoryProvider fills baseViewModel,
        // in that order.
        instance.creditCardViewModel = presenterProvider.get();
        instance.baseViewModel = repositoryProvider.get();
    }
}
