/*
 * Dagger members injector for the walkthrough activity. create wraps a single provider, and
 * injectMembers assigns that provider's value to the activity's walkthroughViewModel field.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModel;

public final class WalkthroughActivity_MembersInjector
implements MembersInjector<WalkthroughActivity> {
    private final Provider<WalkthroughViewModel> walkthroughViewModel;

    /**
     * A null provider is rejected here only when Java assertions are enabled. Otherwise it fails
     * later in injectMembers.
     */
    private WalkthroughActivity_MembersInjector(Provider<WalkthroughViewModel> provider) {
        assert (provider != null);
        this.walkthroughViewModel = provider;
    }

    public final void injectMembers(WalkthroughActivity walkthroughActivity) {
        // A null target throws before the provider is asked for a value.
        if (walkthroughActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        walkthroughActivity.walkthroughViewModel = this.walkthroughViewModel.get();
    }

    public static MembersInjector<WalkthroughActivity> create(Provider<WalkthroughViewModel> provider) {
        return new WalkthroughActivity_MembersInjector(provider);
    }
}
