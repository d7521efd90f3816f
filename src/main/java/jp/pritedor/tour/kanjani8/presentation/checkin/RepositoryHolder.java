/*
 * Injectable view model whose only state is the injected ResourceManager, exposed as a public
 * field.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class RepositoryHolder extends BaseViewModel {

    public ResourceManager eventRepository;

    @Inject
    public RepositoryHolder(ResourceManager eventRepository) {
        this.eventRepository = eventRepository;
    }
}
