/*
 * Creates MapViewModel instances for Dagger: get() draws a TicketUseCase and a ResourceManager
 * from their providers, constructs the view model, then runs the members injector on it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;

public final class MapViewModelFactory implements Factory<MapViewModel> {
    private final MembersInjector<MapViewModel> membersInjector;

    private final Provider<TicketUseCase> mapProvider;

    private final Provider<ResourceManager> searchProvider;

    private MapViewModelFactory(MembersInjector<MapViewModel> membersInjector, Provider<TicketUseCase> mapProvider, Provider<ResourceManager> searchProvider) {
        // Null checks happen only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mapProvider != null;
        this.mapProvider = mapProvider;
        assert searchProvider != null;
        this.searchProvider = searchProvider;
    }

    @Override
    public MapViewModel get() {
        // Each get() makes a new view model and takes a value from both providers.
        MapViewModel instance = new MapViewModel(mapProvider.get(), searchProvider.get());
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * The factory holds the providers and defers calling them until get().
     */
    public static Factory<MapViewModel> create(MembersInjector<MapViewModel> membersInjector, Provider<TicketUseCase> mapProvider, Provider<ResourceManager> searchProvider) {
        return new MapViewModelFactory(membersInjector, mapProvider, searchProvider);
    }
}
