/*
 * Maps view-model classes to the activity class that shows each screen, falling back to the top
 * screen. The table is filled once in a static initializer and afterwards only read by resolve, so
 * each lookup is one HashMap get keyed by the exact class object. Callers get an activity class
 * for any input, so they can build a navigation target without checking for null.
 */
package jp.pritedor.tour.kanjani8.presentation;

import android.support.v7.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.PrivacyPolicyActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity;

public final class ActivityRouter {

    /**
     * Matched by Class equality, so a subclass of a registered view model is not found and falls
     * back to TopActivity.
     */
    private static Map<Class<? extends BaseViewModel>, Class<? extends AppCompatActivity>> routes = new HashMap<>();
    static {
        // TopActivity is both this entry's target and the fallback returned by resolve for unknown
        // keys.
        routes.put(MultiViewModel.class, TopActivity.class);
        routes.put(MapViewModel.class, GoodsSalesScheduleActivity.class);
        routes.put(ProfileViewModel.class, HowToActivity.class);
        routes.put(ItemsViewModel.class, FaqActivity.class);
        routes.put(QrCodeViewModel.class, QRCodeDetailActivity.class);
        routes.put(FlagsViewModel.class, TermOfServiceActivity.class);
        routes.put(NewsViewModel.class, InformationActivity.class);
        routes.put(EmptyViewModel.class, PrivacyPolicyActivity.class);
        routes.put(WalkthroughViewModel.class, WalkthroughActivity.class);
        // CartPresenter is a key like the view models, so it must extend BaseViewModel to fit the
        // map's key type.
        routes.put(CartPresenter.class, GoodsListActivity.class);
        routes.put(ProductListViewModel.class, ReadARActivity.class);
        routes.put(TicketViewModel.class, NotificationSwitchActivity.class); // 受信設定画面
        routes.put(CachedViewModel.class, CreditCardActivity.class);

    }

    /**
     * Returns the activity registered for exactly this class. Example: resolve(MapViewModel.class)
     * gives GoodsSalesScheduleActivity, while resolve(BaseViewModel.class) and resolve(null) both
     * give TopActivity, because HashMap.get returns null for keys it lacks.
     */
    public static Class<? extends AppCompatActivity> resolve(Class<? extends BaseViewModel> viewModel) {

        Class<? extends AppCompatActivity> route = routes.get(viewModel);

        // A missing entry is not an error: unregistered screens quietly open the top activity.
        if (route == null) {
            return TopActivity.class;
        }

        return route;
    }
}
