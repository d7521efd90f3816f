/*
 * Loads the navigation menu once and then serves it from a cache. On the first call, loadMenu
 * requests a flag from the account repository and lets MenuItemsBuilder build and emit the list;
 * later calls emit the stored list right away. createItem turns resource ids into a NavigationItem
 * using the application's resources.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.domain.model.ProductBundle;
import jp.pritedor.tour.kanjani8.usecase.AccountUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;

public final class MenuPresenter extends BaseViewModel {
    List<NavigationItem> menuItems;
    private AccountUseCase repository;

    @Inject
    public MenuPresenter(AccountUseCase repository) {
        this.repository = repository;
        // The use case joins the inherited disposables, so it is disposed whenever that container
        // is, together with the subscriptions added there.
        this.disposables.add(repository);
    }

    static NavigationItem createItem(int titleResourceId, int descriptionResourceId,
            int iconResourceId, boolean hasExternalLink,
            Class<? extends BaseViewModel> destinationClass) {
        // Resolved through the application singleton, so no Activity is needed but the application
        // instance must exist; the icon id is passed through unresolved.
        String title = GoodsApplication.getInstance().getResources().getString(titleResourceId);
        String description = GoodsApplication.getInstance().getResources().getString(
                descriptionResourceId);
        return new NavigationItem(title, description, iconResourceId, hasExternalLink,
                destinationClass);
    }

    public final void loadMenu(io.reactivex.SingleEmitter<ProductBundle> emitter) throws Exception {
        // While the first request is pending, menuItems stays null, so another call in that window
        // subscribes again; an error goes to emitter.onError and leaves the cache empty, so the
        // next call requests again.
        if (menuItems == null) {
            this.disposables.add(this.repository.accountRepository.getCoupons()
                    .subscribe(new MenuItemsBuilder(this, emitter), emitter::onError));
            return;
        }
        emitter.onSuccess(new ProductBundle(menuItems, "1.3.06.07010"));
    }
}
