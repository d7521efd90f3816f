/*
 * Dagger members injector for the AR reading activity. create stores two providers, and
 * injectMembers calls get() on each and assigns the activity's commonNaviViewModel and viewModel
 * fields.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;

public final class ReadARActivity_MembersInjector
implements MembersInjector<ReadARActivity> {
    private final Provider<ProductListViewModel> readARViewModel;
    private final Provider<NavigationViewModel> commonNaviViewModel;

    /**
     * The parameter order differs from the field order. The first provider feeds
     * commonNaviViewModel and the second feeds readARViewModel, so callers of create must pass the
     * navigation provider first. Null checks run only with assertions enabled.
     */
    private ReadARActivity_MembersInjector(Provider<NavigationViewModel> provider, Provider<ProductListViewModel> provider2) {
        assert (provider != null);
        this.commonNaviViewModel = provider;
        assert (provider2 != null);
        this.readARViewModel = provider2;
    }

    public final void injectMembers(ReadARActivity readARActivity) {
        // A null target throws before either provider is asked for a value.
        if (readARActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        readARActivity.commonNaviViewModel = this.commonNaviViewModel.get();
        readARActivity.viewModel = this.readARViewModel.get();
    }

    public static MembersInjector<ReadARActivity> create(Provider<NavigationViewModel> provider, Provider<ProductListViewModel> provider2) {
        return new ReadARActivity_MembersInjector(provider, provider2);
    }
}
