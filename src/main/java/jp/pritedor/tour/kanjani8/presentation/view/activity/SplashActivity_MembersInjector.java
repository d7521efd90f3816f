/*
 * Dagger members injector for the splash activity. create wraps a single provider, and
 * injectMembers assigns that provider's value to the activity's viewModel field.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.RepositoryViewModel;

public final class SplashActivity_MembersInjector
implements MembersInjector<SplashActivity> {
    private final Provider<RepositoryViewModel> splashViewModel;

    /**
     * A null provider is rejected here only when Java assertions are enabled. Otherwise it fails
     * later in injectMembers.
     */
    private SplashActivity_MembersInjector(Provider<RepositoryViewModel> provider) {
        assert (provider != null);
        this.splashViewModel = provider;
    }

    public final void injectMembers(SplashActivity splashActivity) {
        // A null target throws before the provider is asked for a value.
        if (splashActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        splashActivity.viewModel = this.splashViewModel.get();
    }

    public static MembersInjector<SplashActivity> create(Provider<RepositoryViewModel> provider) {
        return new SplashActivity_MembersInjector(provider);
    }
}
