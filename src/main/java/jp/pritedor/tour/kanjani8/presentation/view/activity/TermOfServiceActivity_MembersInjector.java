/*
 * Dagger members injector for the terms of service activity. create wraps two providers, and
 * injectMembers calls get() on each. The results are assigned to the activity's termsViewModel and
 * toolbarViewModel fields.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class TermOfServiceActivity_MembersInjector
implements MembersInjector<TermOfServiceActivity> {
    private final Provider<FlagsViewModel> termOfServiceViewModel;
    private final Provider<NavigationViewModel> commonNaviViewModel;

    /**
     * Null providers are rejected here only when Java assertions are enabled. Otherwise a null
     * provider surfaces as a NullPointerException inside injectMembers.
     */
    private TermOfServiceActivity_MembersInjector(Provider<FlagsViewModel> provider, Provider<NavigationViewModel> provider2) {
        assert (provider != null);
        this.termOfServiceViewModel = provider;
        assert (provider2 != null);
        this.commonNaviViewModel = provider2;
    }

    public final void injectMembers(TermOfServiceActivity termOfServiceActivity) {
        // A null target throws before either provider is asked for a value.
        if (termOfServiceActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The FlagsViewModel provider fills termsViewModel and the NavigationViewModel provider
        // fills toolbarViewModel, so the two create arguments must stay in that order.
        termOfServiceActivity.termsViewModel = this.termOfServiceViewModel.get();
        termOfServiceActivity.toolbarViewModel = this.commonNaviViewModel.get();
    }

    public static MembersInjector<TermOfServiceActivity> create(Provider<FlagsViewModel> provider, Provider<NavigationViewModel> provider2) {
        return new TermOfServiceActivity_MembersInjector(provider, provider2);
    }
}
