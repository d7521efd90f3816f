/*
 * Holds a TicketUseCase and a ResourceManager for a map screen as public fields and adds both to
 * the inherited disposables at construction.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;

public class MapViewModel extends BaseViewModel {

    public TicketUseCase mapRepository;

    public ResourceManager searchRepository;

    @Inject
    public MapViewModel(TicketUseCase mapRepository,
                        ResourceManager searchRepository) {
        this.mapRepository = mapRepository;
        this.searchRepository = searchRepository;
        // Fields reassigned later leave the originally added instances in disposables.
        this.disposables.add(mapRepository);
        this.disposables.add(searchRepository);
    }
}
