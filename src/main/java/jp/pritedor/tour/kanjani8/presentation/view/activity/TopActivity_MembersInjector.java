/*
 * Dagger members injector for the top activity. create wraps three providers, and injectMembers
 * calls get() on each. The results are assigned to the activity's topViewModel, baseViewModel and
 * serviceRepository fields.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class TopActivity_MembersInjector
implements MembersInjector<TopActivity> {
    private final Provider<NavigationViewModel> commonNaviViewModel;
    private final Provider<MultiViewModel> topViewModel;
    private final Provider<CachedViewModel> topDrawerViewModel;

    /**
     * The constructor takes the providers in a different order from the field declarations:
     * MultiViewModel first, then NavigationViewModel, then CachedViewModel. create must pass them
     * in that order. Null checks run only with assertions enabled.
     */
    private TopActivity_MembersInjector(Provider<MultiViewModel> provider, Provider<NavigationViewModel> provider2, Provider<CachedViewModel> provider3) {
        assert (provider != null);
        this.topViewModel = provider;
        assert (provider2 != null);
        this.commonNaviViewModel = provider2;
        assert (provider3 != null);
        this.topDrawerViewModel = provider3;
    }

    public final void injectMembers(TopActivity topActivity) {
        // A null target throws before any provider is asked for a value.
        if (topActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        topActivity.topViewModel = this.topViewModel.get();
        topActivity.baseViewModel = this.commonNaviViewModel.get();
        // The CachedViewModel provider fills the field named serviceRepository.
        topActivity.serviceRepository = this.topDrawerViewModel.get();
    }

    public static MembersInjector<TopActivity> create(Provider<MultiViewModel> provider, Provider<NavigationViewModel> provider2, Provider<CachedViewModel> provider3) {
        return new TopActivity_MembersInjector(provider, provider2, provider3);
    }
}
