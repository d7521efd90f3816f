/*
 * View model that exposes a repository use case, disposed along with it, and keeps a gateway that
 * is not added to its disposables.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class RepositoryViewModel extends BaseViewModel {

    public RepositoryUseCase repositoryUseCase;
    private Gateway gateway;

    @Inject
    public RepositoryViewModel(final RepositoryUseCase repositoryUseCase, final Gateway gateway) {
        this.repositoryUseCase = repositoryUseCase;
        this.gateway = gateway;

        // Calling dispose on this view model therefore disposes the use case as well.
        disposables.add(this.repositoryUseCase);
    }
}
