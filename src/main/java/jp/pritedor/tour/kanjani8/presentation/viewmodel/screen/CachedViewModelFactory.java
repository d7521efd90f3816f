/*
 * Builds CachedViewModel instances for Dagger: each get() asks the provider for a FetchUseCase,
 * passes it to the constructor, then runs the members injector on the finished object.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.FetchUseCase;

public final class CachedViewModelFactory implements Factory<CachedViewModel> {
    private final MembersInjector<CachedViewModel> membersInjector;

    private final Provider<FetchUseCase> preferencesProvider;

    private CachedViewModelFactory(MembersInjector<CachedViewModel> membersInjector, Provider<FetchUseCase> preferencesProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CachedViewModel get() {
        CachedViewModel instance = new CachedViewModel(preferencesProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Each call makes a new factory, and the providers are held without being invoked until get().
     */
    public static Factory<CachedViewModel> create(MembersInjector<CachedViewModel> membersInjector, Provider<FetchUseCase> preferencesProvider) {
        return new CachedViewModelFactory(membersInjector, preferencesProvider);
    }
}
