/*
 * Completes a menu load for MenuPresenter. It receives a Flag, builds the navigation list in a
 * fixed order and stores it on the presenter so later loads can reuse it. It then hands the list
 * to the waiting SingleEmitter inside a ProductBundle. Each entry is made through
 * MenuPresenter.createItem, which resolves the title and subtitle strings and pairs an icon with
 * the view-model class the entry opens.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.domain.model.Flag;
import jp.pritedor.tour.kanjani8.domain.model.ProductBundle;
import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel2;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;

final class MenuItemsBuilder implements Consumer {
    /**
     * Presenter whose menuItems cache is filled once the list is built.
     */
    private final MenuPresenter presenter;
    /**
     * Emitter of the pending loadMenu call; each accept calls onSuccess on it once.
     */
    private final io.reactivex.SingleEmitter<ProductBundle> emitter;

    MenuItemsBuilder(MenuPresenter presenter, io.reactivex.SingleEmitter<ProductBundle> emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) {
        MenuPresenter presenter = this.presenter;
        io.reactivex.SingleEmitter<ProductBundle> emitter = this.emitter;
        // Only the flag's enabled value is read; it decides whether the AR entry is part of the
        // menu.
        boolean arEnabled = ((Flag) o).enabled;
        List<NavigationItem> menuItems = new ArrayList<>();
        // Entries appear in insertion order; the list holds nine items when the flag is off and
        // ten when it is on.
        menuItems.add(MenuPresenter.createItem(R.string.info_main_title, R.string.info_sub_title,
                R.drawable.ic_info, false, NewsViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.schedule_main_title, R.string
                        .schedule_sub_title, R.drawable.ic_schedule, false,
                MapViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.notice_main_title, R.string.notice_sub_title, R.drawable.ic_notification, false, TicketViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.manual_main_title, R.string.manual_sub_title, R.drawable.ic_manual, false, ProfileViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.faq_main_title, R.string.faq_sub_title, R.drawable.ic_faq, false, ItemsViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.privacy_policy_main_title, R.string.privacy_policy_sub_title, R.drawable.ic_privacy, false, EmptyViewModel.class));
        menuItems.add(MenuPresenter.createItem(R.string.terms_main_title, R.string.terms_sub_title,
                R.drawable.ic_terms, false, FlagsViewModel.class));
        // When enabled, the AR entry sits after the terms entry and before the credit card entry,
        // so the positions of the last two entries shift by one.
        if (arEnabled) {
            menuItems.add(MenuPresenter.createItem(R.string.smartar_main_title, R.string.smartar_sub_title, R.drawable.ic_smartar, false, ProductListViewModel.class));
        }
        menuItems.add(MenuPresenter.createItem(R.string.credit_card_main_title, R.string.credit_card_sub_title, R.drawable.ic_creditcard, false, CachedViewModel.class));
        // This last entry is the only one created with the external-link argument set to true.
        menuItems.add(MenuPresenter.createItem(R.string.launch_k8_app_main_title, R.string
                .launch_k8_app_sub_title, R.drawable.ic_gr8est, true, EmptyViewModel2.class));
        // Assigning the cache before emitting means a subscriber that calls loadMenu again gets
        // the stored list without a new request.
        presenter.menuItems = menuItems;
        // The second argument is a fixed string, the same one loadMenu sends when serving the
        // cached list.
        emitter.onSuccess(new ProductBundle(presenter.menuItems, "1.3.06.07010"));
    }
}
