/*
 * Holds a settings use case and a Gateway for an items screen. The use case is added to the
 * inherited disposables, and the Gateway is only stored.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.SettingsUseCase;

public class ItemsViewModel extends BaseViewModel {
    private Gateway schedulers;

    public SettingsUseCase repository;

    @Inject
    public ItemsViewModel(SettingsUseCase repository,
                          Gateway schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.disposables.add(repository);
    }
}
