/*
 * View model that only carries the ResourceManager handed to its constructor, exposed through the
 * public storage field so fragments can load resources through it.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class DataPresenter extends BaseViewModel {
    public ResourceManager storage;

    @Inject
    public DataPresenter(ResourceManager storage) {
        this.storage = storage;
    }
}
