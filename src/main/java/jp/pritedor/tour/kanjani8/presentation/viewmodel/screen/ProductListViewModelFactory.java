/*
 * Dagger factory for ProductListViewModel. Each get asks both providers for a ProfileUseCase and a
 * ResourceManager, builds a new view model from them and runs the members injector on it. The
 * private constructor is reached only through create.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ProfileUseCase;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

public final class ProductListViewModelFactory implements Factory<ProductListViewModel> {
    private final MembersInjector<ProductListViewModel> membersInjector;

    private final Provider<ProfileUseCase> profileUseCaseProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private ProductListViewModelFactory(
            MembersInjector<ProductListViewModel> membersInjector,
            Provider<ProfileUseCase> profileUseCaseProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        // These asserts run only when assertions are enabled; in a normal build a null provider is
        // stored and fails with a NullPointerException on the first get.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert profileUseCaseProvider != null;

        this.profileUseCaseProvider = profileUseCaseProvider;

        assert resourceManagerProvider != null;

        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static Factory<ProductListViewModel> create(
            MembersInjector<ProductListViewModel> membersInjector,
            Provider<ProfileUseCase> profileUseCaseProvider,
            Provider<ResourceManager> resourceManagerProvider) {
        return new ProductListViewModelFactory(
                membersInjector, profileUseCaseProvider, resourceManagerProvider);
    }

    @Override
    public ProductListViewModel get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProductListViewModel(profileUseCaseProvider.get(), resourceManagerProvider.get()));
    }
}
