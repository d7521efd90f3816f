/*
 * Dagger members injector for GoodsListActivity. The create factory wraps a QrViewModel provider
 * and a NavigationViewModel provider. injectMembers assigns the result of one get() call on each
 * provider to the presenter and toolbarPresenter fields, in that order.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModel;

public final class GoodsListActivityMembersInjector implements MembersInjector {
    private final Provider<QrViewModel> cancelScreenProvider;
    private final Provider<NavigationViewModel> eventBusProvider;

    private GoodsListActivityMembersInjector(Provider<QrViewModel> cancelScreenPresenterProvider, Provider<NavigationViewModel> eventBusProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is kept
        // and fails with NullPointerException at its first get().
        assert cancelScreenPresenterProvider != null;
        this.cancelScreenProvider = cancelScreenPresenterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GoodsListActivity> create(Provider<QrViewModel> cancelScreenPresenterProvider, Provider<NavigationViewModel> eventBusProvider) {
        return new GoodsListActivityMembersInjector(cancelScreenPresenterProvider, eventBusProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        GoodsListActivity activity = (GoodsListActivity) instance;
        // The cast lets null through, so this check catches it; a non-null object of another type
        // fails earlier, with ClassCastException.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.presenter = this.cancelScreenProvider.get();
        activity.toolbarPresenter = this.eventBusProvider.get();
    }
}
