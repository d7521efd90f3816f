/*
 * Creates NewsViewModel instances for Dagger: get() takes a PurchaseUseCase and a Gateway from
 * their providers, builds the view model, and then applies the members injector.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase;

public final class NewsViewModelFactory implements Factory<NewsViewModel> {
    private final MembersInjector<NewsViewModel> membersInjector;

    private final Provider<PurchaseUseCase> newsProvider;

    private final Provider<Gateway> schedulersProvider;

    private NewsViewModelFactory(MembersInjector<NewsViewModel> membersInjector, Provider<PurchaseUseCase> newsProvider, Provider<Gateway> schedulersProvider) {
        // These null checks hold only when assertions are enabled; otherwise a null provider fails
        // at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert newsProvider != null;
        this.newsProvider = newsProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public NewsViewModel get() {
        NewsViewModel instance = new NewsViewModel(newsProvider.get(), schedulersProvider.get());
        // Injection follows construction, so any field the injector sets replaces the value given
        // to the constructor.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Providers are stored, not called, until get().
     */
    public static Factory<NewsViewModel> create(MembersInjector<NewsViewModel> membersInjector, Provider<PurchaseUseCase> newsProvider, Provider<Gateway> schedulersProvider) {
        return new NewsViewModelFactory(membersInjector, newsProvider, schedulersProvider);
    }
}
