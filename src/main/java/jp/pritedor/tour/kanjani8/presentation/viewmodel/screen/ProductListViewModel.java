/*
 * View model that owns a profile use case and a resource manager, disposes both along with itself,
 * and exposes the load of the shop list.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.domain.model.ProductList;
import jp.pritedor.tour.kanjani8.usecase.ProfileUseCase;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class ProductListViewModel extends BaseViewModel {

    public ProfileUseCase profileUseCase;
    public ResourceManager resourceManager;

    @Inject
    public ProductListViewModel(final ProfileUseCase profileUseCase, final ResourceManager resourceManager) {
        this.profileUseCase = profileUseCase;
        this.resourceManager = resourceManager;

        // These adds let one dispose call release both dependencies.
        disposables.add(profileUseCase);
        disposables.add(resourceManager);
    }

    public final io.reactivex.Single<ProductList> loadItems() {
        // Returns the repository's Single as it is, with no scheduling or caching added here.
        return profileUseCase.profileRepository.getShopList();
    }
}
