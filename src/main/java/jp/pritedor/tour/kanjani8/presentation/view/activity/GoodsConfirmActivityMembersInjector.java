/*
 * Dagger members injector that fills a GoodsConfirmActivity's presenter field with a
 * GoodsViewModel and its toolbarPresenter with a NavigationViewModel. The static create factory is
 * the only way to build it, because the constructor is private. Each injectMembers call asks both
 * providers again through get(), after rejecting a null activity with NullPointerException.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class GoodsConfirmActivityMembersInjector implements MembersInjector {
    private final Provider<GoodsViewModel> screenProvider;
    private final Provider<NavigationViewModel> eventBusProvider;

    private GoodsConfirmActivityMembersInjector(Provider<GoodsViewModel> screenPresenterProvider, Provider<NavigationViewModel> eventBusProvider) {
        // Assertions run only when enabled in the VM; without them a null provider is stored, and
        // the NullPointerException appears at the first injectMembers call instead.
        assert screenPresenterProvider != null;
        this.screenProvider = screenPresenterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GoodsConfirmActivity> create(Provider<GoodsViewModel> screenPresenterProvider, Provider<NavigationViewModel> eventBusProvider) {
        return new GoodsConfirmActivityMembersInjector(screenPresenterProvider, eventBusProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        GoodsConfirmActivity activity = (GoodsConfirmActivity) instance;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.presenter = this.screenProvider.get();
        activity.toolbarPresenter = this.eventBusProvider.get();
    }
}
