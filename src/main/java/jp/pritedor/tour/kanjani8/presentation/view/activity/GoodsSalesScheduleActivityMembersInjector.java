/*
 * Dagger members injector that sets a GoodsSalesScheduleActivity's salesViewModel from a
 * MapViewModel provider and its toolbarPresenter from a NavigationViewModel provider. The
 * constructor is private, so instances come only from the static create factory. Each
 * injectMembers call rejects a null activity, then calls get() on both providers, in field order.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class GoodsSalesScheduleActivityMembersInjector implements MembersInjector {
    private final Provider<MapViewModel> salesScheduleStoreProvider;
    private final Provider<NavigationViewModel> eventBusProvider;

    private GoodsSalesScheduleActivityMembersInjector(Provider<MapViewModel> salesScheduleStoreProvider, Provider<NavigationViewModel> eventBusProvider) {
        // The asserts check only with assertions enabled; otherwise a null provider is stored and
        // throws at its first get() during injection.
        assert salesScheduleStoreProvider != null;
        this.salesScheduleStoreProvider = salesScheduleStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GoodsSalesScheduleActivity> create(Provider<MapViewModel> salesScheduleStoreProvider, Provider<NavigationViewModel> eventBusProvider) {
        return new GoodsSalesScheduleActivityMembersInjector(salesScheduleStoreProvider, eventBusProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // A non-null object that is not a GoodsSalesScheduleActivity fails here with
        // ClassCastException before the null check is reached.
        GoodsSalesScheduleActivity activity = (GoodsSalesScheduleActivity) instance;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.salesViewModel = this.salesScheduleStoreProvider.get();
        activity.toolbarPresenter = this.eventBusProvider.get();
    }
}
