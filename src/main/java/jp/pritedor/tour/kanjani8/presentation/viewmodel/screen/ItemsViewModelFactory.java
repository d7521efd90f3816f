/*
 * Creates ItemsViewModel instances for Dagger. It takes a SettingsUseCase and a Gateway from their
 * providers, calls the constructor, and then applies the members injector to the result.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.SettingsUseCase;

public final class ItemsViewModelFactory implements Factory<ItemsViewModel> {
    private final MembersInjector<ItemsViewModel> membersInjector;

    private final Provider<SettingsUseCase> repositoryProvider;

    private final Provider<Gateway> schedulersProvider;

    private ItemsViewModelFactory(MembersInjector<ItemsViewModel> membersInjector, Provider<SettingsUseCase> repositoryProvider, Provider<Gateway> schedulersProvider) {
        // The null checks apply only when the JVM has assertions enabled; without them a null
        // provider surfaces as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ItemsViewModel get() {
        ItemsViewModel instance = new ItemsViewModel(repositoryProvider.get(), schedulersProvider.get());
        // Injection follows construction, so any field the injector sets replaces the value passed
        // to the constructor.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<ItemsViewModel> create(MembersInjector<ItemsViewModel> membersInjector, Provider<SettingsUseCase> repositoryProvider, Provider<Gateway> schedulersProvider) {
        return new ItemsViewModelFactory(membersInjector, repositoryProvider, schedulersProvider);
    }
}
