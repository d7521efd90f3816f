/*
 * Declares the singleton-scoped Dagger graph built from the data, repository and content modules.
 * The inject methods fill the @Inject members of each listed application, service, activity and
 * fragment, and the two getters hand out top-level objects. @Singleton here lets the DataModule
 * bindings marked @Singleton, the API interface and the database, be shared by every consumer. The
 * unscoped repository bindings are built anew for each request.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Singleton;

import dagger.Component;
import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.fcm.FcmListenerService;
import jp.pritedor.tour.kanjani8.data.fcm.InstantIDListenerService;
import jp.pritedor.tour.kanjani8.presentation.view.activity.*;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.*;
import jp.pritedor.tour.kanjani8.usecase.AccountPresenter;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase2;

/**
 * The application's object graph; AppComponent2 is the hand-kept implementation.
 */
@Singleton
@Component(modules = {DataModule.class, RepositoryModule.class, ContentModule.class})
public interface AppComponent {
    // Dagger matches a getter by its return type, so this returns the PurchaseUseCase2 binding
    // whatever the method is called.
    PurchaseUseCase2 getAppStateHolder();
    // Each inject method takes one concrete type. A new screen needs its own method here, and
    // AppComponent2 must implement it too, or that screen's fields stay unset.
    void inject(GoodsApplication goodsApplication);
    void inject(FcmListenerService fcmListenerService);
    void inject(InstantIDListenerService instantIDListenerService);
    void inject(ImageFragment imageFragment);
    void inject(GoodsListFragment listFragment);
    void inject(ImageFragment2 imageFragment2);
    void inject(NotCheckInFragment notCheckInFragment);
    void inject(QrCodeDetailFragment qrCodeDetailFragment);
    void inject(CheckInPopupDialogFragment checkInPopupDialogFragment);
    void inject(CheckInFragment checkInFragment);
    void inject(DrawerFragment drawerFragment);
    void inject(CreditCardActivity creditCardActivity);
    void inject(FaqActivity faqActivity);
    void inject(GoodsConfirmActivity goodsConfirmActivity);
    void inject(GoodsListActivity goodsListActivity);
    void inject(GoodsSalesScheduleActivity goodsSalesScheduleActivity);
    void inject(HowToActivity howToActivity);
    void inject(HowToDetailActivity howToDetailActivity);
    void inject(InformationActivity informationActivity);
    void inject(NotificationSwitchActivity notificationSwitchActivity);
    void inject(PrivacyPolicyActivity privacyPolicyActivity);
    void inject(QRCodeDetailActivity qrCodeDetailActivity);
    void inject(QRCodeEditActivity qrCodeEditActivity);
    void inject(ReadARActivity readARActivity);
    void inject(SplashActivity splashActivity);
    void inject(TermOfServiceActivity termOfServiceActivity);
    void inject(TopActivity topActivity);
    void inject(WalkthroughActivity walkthroughActivity);
    AccountPresenter getAppServices();
}
