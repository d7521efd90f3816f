/*
 * Builds and holds the app's dependency graph. Construction runs initialize once, which creates a
 * provider or members injector for each binding, in dependency order, from the three modules the
 * Builder carries. Each factory is handed the providers built before it. The API interface,
 * database and resource-manager providers are wrapped in DoubleCheck, so everything built here
 * that reaches them shares one instance of each per component. Each inject overload passes its
 * target to the matching members injector, and the two getters hand out instances from the
 * sync-service and session-store providers.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.GoodsApplicationMembersInjector;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.fcm.FcmListenerService;
import jp.pritedor.tour.kanjani8.data.fcm.FcmListenerServiceMembersInjector;
import jp.pritedor.tour.kanjani8.data.fcm.InstantIDListenerService;
import jp.pritedor.tour.kanjani8.data.fcm.InstantIDListenerServiceMembersInjector;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;
import jp.pritedor.tour.kanjani8.data.repository.LocationRepository;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;
import jp.pritedor.tour.kanjani8.data.repository.NoticeRepository;
import jp.pritedor.tour.kanjani8.data.repository.OrderRepository;
import jp.pritedor.tour.kanjani8.data.repository.QrCodeRepository;
import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;
import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;
import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.AccountPresenter;
import jp.pritedor.tour.kanjani8.usecase.AccountUseCase;
import jp.pritedor.tour.kanjani8.usecase.AccountUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.CacheFactory;
import jp.pritedor.tour.kanjani8.usecase.CouponUseCase;
import jp.pritedor.tour.kanjani8.usecase.CouponUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.FetchUseCase;
import jp.pritedor.tour.kanjani8.usecase.FetchUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.MainPresenterFactory;
import jp.pritedor.tour.kanjani8.usecase.ProfileUseCase;
import jp.pritedor.tour.kanjani8.usecase.ProfileUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCase2;
import jp.pritedor.tour.kanjani8.usecase.PurchaseUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCase;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.SettingsUseCase;
import jp.pritedor.tour.kanjani8.usecase.SettingsUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCase;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.UseCaseFactory;
import jp.pritedor.tour.kanjani8.usecase.UserUseCase;
import jp.pritedor.tour.kanjani8.usecase.UserUseCaseFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.DefaultViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.FlagsViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.GoodsViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ItemsViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MapViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.MultiViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProductListViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.RepositoryViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.RepositoryViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.CartPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.CheckInViewModel;
import jp.pritedor.tour.kanjani8.presentation.checkin.CheckInViewModelFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenterFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.ContentPresenterFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.DataPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.DataPresenterFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.InjectingFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.MenuPresenter;
import jp.pritedor.tour.kanjani8.presentation.checkin.MenuPresenterFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummary;
import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummaryFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.RepositoryHolder;
import jp.pritedor.tour.kanjani8.presentation.checkin.RepositoryHolderFactory;
import jp.pritedor.tour.kanjani8.presentation.checkin.TicketPresenter;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.CreditCardActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.FaqActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsConfirmActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsConfirmActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsListActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.GoodsSalesScheduleActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.HowToDetailActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.InformationActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.NotificationSwitchActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.PrivacyPolicyActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.PrivacyPolicyActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeDetailActivityMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeEditActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.QRCodeEditActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.ReadARActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.SplashActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TermOfServiceActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.TopActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.kanjani8.presentation.view.activity.WalkthroughActivity_MembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInFragmentMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.CheckInPopupDialogFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.DrawerFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.DrawerFragmentMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragment2;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragmentInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragmentMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.NotCheckInFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.NotCheckInMembersInjector;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCodeDetailFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.QrCodeDetailMembersInjector;

/**
 * Implements AppComponent by keeping one provider or members injector per binding in instance
 * fields. initialize fills all of them exactly once during construction, and after that they are
 * only read, so every inject call and getter depends on the constructor having finished.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Only these three fields, apiInterfaceProvider, ormaDatabaseProvider and cacheProvider, are
     * passed through DoubleCheck.provider in initialize. Every other provider is stored exactly as its
     * factory's create returns it.
     */
    private Provider<ApiInterface> apiInterfaceProvider;
    /**
     * Every repository factory in initialize that takes a database receives this same provider, so
     * they all end up with one OrmaDatabase. memberRepositoryProvider and
     * rankingRepositoryProvider are the two repository providers built from repositoryModule
     * alone.
     */
    private Provider<OrmaDatabase> ormaDatabaseProvider;
    /**
     * Shared by four consumers: cacheProvider, repositoryUseCaseProvider, accountUseCaseProvider
     * and syncServiceProvider. Since this provider is not cached, each get goes back to its
     * factory.
     */
    private Provider<CouponRepository> repositoryProvider;
    /**
     * Reaches the GoodsApplication injector and nine view-model, presenter or service providers.
     * Because of the DoubleCheck wrap, all of them draw the same ResourceManager within this
     * component.
     */
    private Provider<ResourceManager> cacheProvider;
    private MembersInjector<GoodsApplication> goodsApplicationMembersInjector;
    private Provider<RepositoryUseCase> repositoryUseCaseProvider;
    /**
     * Built from networkModule only. It is handed to five view-model factories: splash, items,
     * QR-code detail, news and QR-code edit.
     */
    private Provider<Gateway> gatewayProvider;
    /**
     * Holds RepositoryViewModel instances under the name splash. It feeds only SplashActivity's
     * injector.
     */
    private Provider<RepositoryViewModel> splashViewModelProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    /**
     * Read by the user and purchase use cases, the session store, the instant-ID service injector
     * and the sync service.
     */
    private Provider<CartRepository> cartRepositoryProvider;
    private Provider<UserUseCase> userUseCaseProvider;
    private Provider<MemberRepository> memberRepositoryProvider;
    private Provider<CouponUseCase> couponUseCaseProvider;
    private Provider<QrCodeRepository> qrCodeRepositoryProvider;
    private Provider<QRCodeUseCase> qrCodeUseCaseProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<LoginRepository> loginRepositoryProvider;
    /**
     * Provides AccountPresenter, built from the location, cart and login repositories.
     * getAppServices and multiViewModelProvider read it.
     */
    private Provider<AccountPresenter> sessionStoreProvider;
    private Provider<MultiViewModel> multiViewModelProvider;
    /**
     * Depends on nothing but a no-op injector. It is passed to most activity injectors below, but
     * not to SplashActivity's or WalkthroughActivity's.
     */
    private Provider<NavigationViewModel> navigationViewModelProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<FetchUseCase> fetchUseCaseProvider;
    /**
     * Reused by the TopActivity, QRCodeDetailActivity, CreditCardActivity and DrawerFragment
     * injectors.
     */
    private Provider<CachedViewModel> cachedViewModelProvider;
    private MembersInjector<TopActivity> topActivityMembersInjector;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<TicketUseCase> ticketUseCaseProvider;
    private Provider<MapViewModel> mapViewModelProvider;
    private MembersInjector<GoodsSalesScheduleActivity> goodsSalesScheduleActivityMembersInjector;
    private Provider<RankingRepository> rankingRepositoryProvider;
    private Provider<SettingsUseCase> settingsUseCaseProvider;
    private Provider<ItemsViewModel> itemsViewModelProvider;
    private MembersInjector<FaqActivity> faqActivityMembersInjector;
    private Provider<QrCodeViewModel> qrCodeDetailViewModelProvider;
    private MembersInjector<QRCodeDetailActivity> qrCodeDetailActivityMembersInjector;
    private Provider<FlagsViewModel> flagsViewModelProvider;
    private MembersInjector<TermOfServiceActivity> termOfServiceActivityMembersInjector;
    private Provider<TicketRepository> ticketRepositoryProvider;
    private Provider<PurchaseUseCase> purchaseUseCaseProvider;
    private Provider<NewsViewModel> newsViewModelProvider;
    private MembersInjector<InformationActivity> informationActivityMembersInjector;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private MembersInjector<HowToActivity> howToActivityMembersInjector;
    private Provider<EmptyViewModel> emptyViewModelProvider;
    private MembersInjector<PrivacyPolicyActivity> privacyPolicyActivityMembersInjector;
    private Provider<WalkthroughViewModel> walkthroughViewModelProvider;
    private MembersInjector<WalkthroughActivity> walkthroughActivityMembersInjector;
    /**
     * Feeds the sold-out use case, the FCM listener service injector and the sync service.
     */
    private Provider<SoldOutRepository> soldOutRepositoryProvider;
    private Provider<SoldOutUseCase> soldOutUseCaseProvider;
    private Provider<QrViewModel> qrViewModelProvider;
    private MembersInjector<GoodsListActivity> goodsListActivityMembersInjector;
    private Provider<GoodsViewModel> goodsViewModelProvider;
    private MembersInjector<GoodsConfirmActivity> goodsConfirmActivityMembersInjector;
    private MembersInjector<HowToDetailActivity> howToDetailActivityMembersInjector;
    private Provider<QrCodeUpdateViewModel> qrCodeEditViewModelProvider;
    private MembersInjector<QRCodeEditActivity> qrCodeEditActivityMembersInjector;
    private Provider<ShopRepository> shopRepositoryProvider;
    private Provider<ProfileUseCase> profileUseCaseProvider;
    private Provider<ProductListViewModel> readArViewModelProvider;
    private MembersInjector<ReadARActivity> readARActivityMembersInjector;
    /**
     * The field name says notification switch, but it holds TicketViewModel instances built from
     * ticketUseCaseProvider.
     */
    private Provider<TicketViewModel> notificationSwitchViewModelProvider;
    private MembersInjector<NotificationSwitchActivity> notificationSwitchActivityMembersInjector;
    private MembersInjector<CreditCardActivity> creditCardActivityMembersInjector;
    private Provider<AccountUseCase> accountUseCaseProvider;
    private Provider<MenuPresenter> menuPresenterProvider;
    private MembersInjector<DrawerFragment> drawerFragmentMembersInjector;
    private Provider<NoticeRepository> noticeRepositoryProvider;
    private Provider<StatusUseCase> statusUseCaseProvider;
    private Provider<CheckInViewModel> checkInViewModelProvider;
    private MembersInjector<NotCheckInFragment> notCheckInFragmentMembersInjector;
    private Provider<TicketPresenter> ticketPresenterProvider;
    private MembersInjector<CheckInFragment> checkInFragmentMembersInjector;
    private Provider<PointsSummary> pointsSummaryProvider;
    private MembersInjector<QrCodeDetailFragment> qrCodeDetailFragmentMembersInjector;
    private Provider<CartPresenter> cartPresenterProvider;
    private MembersInjector<GoodsListFragment> goodsListFragmentMembersInjector;
    private Provider<ConcertInfoPresenter> concertInfoPresenterProvider;
    private MembersInjector<CheckInPopupDialogFragment> checkInPopupDialogFragmentMembersInjector;
    private Provider<RepositoryHolder> repositoryHolderProvider;
    private MembersInjector<ImageFragment2> imageFragment2MembersInjector;
    private Provider<DataPresenter> dataPresenterProvider;
    private MembersInjector<ImageFragment> imageFragmentMembersInjector;
    private MembersInjector<InstantIDListenerService> instantIDListenerServiceMembersInjector;
    private MembersInjector<FcmListenerService> fcmListenerServiceMembersInjector;
    private Provider<GoodsRepository2> goodsRepository2Provider;
    /**
     * Assigned last in initialize, because its factory takes nine providers that must all exist
     * already. getAppStateHolder reads it.
     */
    private Provider<PurchaseUseCase2> syncServiceProvider;

    /**
     * Private, so code outside this class reaches it only through the public two-argument
     * constructor.
     */
    private AppComponent2(Builder builder) {
        // The assert runs only when the JVM has assertions enabled. Otherwise a null builder fails
        // with a NullPointerException at the first builder.appModule read in initialize.
        assert builder != null;
        initialize(builder);
    }

    // Callers fill the builder's fields directly and create the component through this constructor.
    public AppComponent2(Builder builder, byte unused) {
        // The byte value is ignored. It only gives this public signature a shape different from
        // the private constructor's.
        this(builder);
    }

    /**
     * The returned Builder has all three module fields null. Callers must assign them before
     * constructing the component, because initialize reads them only once, during construction.
     */
    public static Builder newBuilder() {
        return new Builder((byte) 0);
    }


    @Override
    public PurchaseUseCase2 getAppStateHolder() {
        // Every call goes to the factory-built provider, since this one is not
        // DoubleCheck-wrapped, so whether repeated calls share a PurchaseUseCase2 is up to
        // MainPresenterFactory.
        return syncServiceProvider.get();
    }

    @Override
    public void inject(GoodsApplication goodsApplication) {
        // The injector was built from cacheProvider alone, the same cached provider the presenters
        // and view models draw from.
        goodsApplicationMembersInjector.injectMembers(goodsApplication);
    }

    @Override
    public void inject(FcmListenerService fcmListenerService) {
        this.fcmListenerServiceMembersInjector.injectMembers(fcmListenerService);
    }

    @Override
    public void inject(InstantIDListenerService instantIDListenerService) {
        this.instantIDListenerServiceMembersInjector.injectMembers(instantIDListenerService);
    }

    @Override
    public void inject(ImageFragment imageFragment) {
        // ImageFragment is served by the injector created through ImageFragmentInjector. The
        // similarly named ImageFragmentMembersInjector serves ImageFragment2.
        this.imageFragmentMembersInjector.injectMembers(imageFragment);
    }

    @Override
    public void inject(GoodsListFragment listFragment) {
        // The injector was built from cartPresenterProvider, whose factory takes no dependencies.
        this.goodsListFragmentMembersInjector.injectMembers(listFragment);
    }

    @Override
    public void inject(ImageFragment2 imageFragment2) {
        // Uses the ImageFragmentMembersInjector-built injector, which draws on
        // repositoryHolderProvider and through it on the shared cacheProvider.
        this.imageFragment2MembersInjector.injectMembers(imageFragment2);
    }


    @Override
    public void inject(NotCheckInFragment notCheckInFragment) {
        // The injector draws only on checkInViewModelProvider, which combines the status use case
        // with the shared ResourceManager.
        this.notCheckInFragmentMembersInjector.injectMembers(notCheckInFragment);
    }

    @Override
    public void inject(QrCodeDetailFragment qrCodeDetailFragment) {
        // The injector draws only on pointsSummaryProvider, whose factory takes no dependencies.
        this.qrCodeDetailFragmentMembersInjector.injectMembers(qrCodeDetailFragment);
    }

    @Override
    public void inject(CheckInPopupDialogFragment checkInPopupDialogFragment) {
        // This dialog uses the injector from CheckInMembersInjector, built on
        // concertInfoPresenterProvider. It is distinct from CheckInFragment's injector.
        this.checkInPopupDialogFragmentMembersInjector.injectMembers(checkInPopupDialogFragment);
    }

    @Override
    public void inject(CheckInFragment checkInFragment) {
        // The injector draws on ticketPresenterProvider, which combines the status and ticket use
        // cases with the shared ResourceManager.
        this.checkInFragmentMembersInjector.injectMembers(checkInFragment);
    }


    @Override
    public void inject(DrawerFragment drawerFragment) {
        // The injector combines menuPresenterProvider with the same cachedViewModelProvider
        // several activities use.
        this.drawerFragmentMembersInjector.injectMembers(drawerFragment);
    }

    @Override
    public void inject(CreditCardActivity creditCardActivity) {
        // The injector gets cachedViewModelProvider in place of a screen-specific view model, plus
        // the navigation provider.
        this.creditCardActivityMembersInjector.injectMembers(creditCardActivity);
    }

    @Override
    public void inject(FaqActivity faqActivity) {
        // The injector was built from itemsViewModelProvider and navigationViewModelProvider.
        this.faqActivityMembersInjector.injectMembers(faqActivity);
    }

    @Override
    public void inject(GoodsConfirmActivity goodsConfirmActivity) {
        // The injector was built from goodsViewModelProvider, which combines the QR-code and
        // sold-out use cases, and the navigation provider.
        this.goodsConfirmActivityMembersInjector.injectMembers(goodsConfirmActivity);
    }

    @Override
    public void inject(GoodsListActivity goodsListActivity) {
        // The injector was built from qrViewModelProvider and the navigation provider.
        this.goodsListActivityMembersInjector.injectMembers(goodsListActivity);
    }

    @Override
    public void inject(GoodsSalesScheduleActivity goodsSalesScheduleActivity) {
        // The injector was built from mapViewModelProvider and the navigation provider.
        this.goodsSalesScheduleActivityMembersInjector.injectMembers(goodsSalesScheduleActivity);
    }

    @Override
    public void inject(HowToActivity howToActivity) {
        // The injector was built from profileViewModelProvider, which rests on the coupon use
        // case, and the navigation provider.
        this.howToActivityMembersInjector.injectMembers(howToActivity);
    }

    @Override
    public void inject(HowToDetailActivity howToDetailActivity) {
        // This injector takes only navigationViewModelProvider. No screen-specific view model is
        // provided for this activity.
        this.howToDetailActivityMembersInjector.injectMembers(howToDetailActivity);
    }

    @Override
    public void inject(InformationActivity informationActivity) {
        // The injector was built from newsViewModelProvider and the navigation provider.
        this.informationActivityMembersInjector.injectMembers(informationActivity);
    }

    @Override
    public void inject(NotificationSwitchActivity notificationSwitchActivity) {
        // The injector was built from notificationSwitchViewModelProvider, which yields
        // TicketViewModel, and the navigation provider.
        this.notificationSwitchActivityMembersInjector.injectMembers(notificationSwitchActivity);
    }

    @Override
    public void inject(PrivacyPolicyActivity privacyPolicyActivity) {
        // The injector was built from emptyViewModelProvider and the navigation provider.
        this.privacyPolicyActivityMembersInjector.injectMembers(privacyPolicyActivity);
    }

    @Override
    public void inject(QRCodeDetailActivity qrCodeDetailActivity) {
        // The injector takes three providers: the QR-code view model, navigation, and the cached
        // view model.
        this.qrCodeDetailActivityMembersInjector.injectMembers(qrCodeDetailActivity);
    }

    @Override
    public void inject(QRCodeEditActivity qrCodeEditActivity) {
        // The injector was built from qrCodeEditViewModelProvider and the navigation provider.
        this.qrCodeEditActivityMembersInjector.injectMembers(qrCodeEditActivity);
    }

    @Override
    public void inject(ReadARActivity readARActivity) {
        // This injector's factory takes the navigation provider first and the view-model provider
        // second, the reverse of the other activity injectors.
        this.readARActivityMembersInjector.injectMembers(readARActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        // The injector holds only splashViewModelProvider, with no navigation provider.
        this.splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(TermOfServiceActivity termOfServiceActivity) {
        // The injector was built from flagsViewModelProvider and the navigation provider.
        this.termOfServiceActivityMembersInjector.injectMembers(termOfServiceActivity);
    }

    @Override
    public void inject(TopActivity topActivity) {
        // The injector combines the multi, navigation and cached view-model providers, all
        // assigned before it in initialize.
        this.topActivityMembersInjector.injectMembers(topActivity);
    }

    @Override
    public void inject(WalkthroughActivity walkthroughActivity) {
        // The injector holds only walkthroughViewModelProvider.
        this.walkthroughActivityMembersInjector.injectMembers(walkthroughActivity);
    }

    @Override
    public AccountPresenter getAppServices() {
        // Each call asks the uncached session-store provider, so instance reuse depends on
        // UseCaseFactory.
        return sessionStoreProvider.get();
    }


    /**
     * Order matters here. Java passes each field's current value, so a provider read before its
     * own assignment line would reach its factory as null. Any new binding must be placed after
     * every provider it consumes.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck creates the instance on the first get and returns that same instance on
        // every later get for this component's lifetime.
        this.apiInterfaceProvider = dagger.internal.DoubleCheck.provider(ApiInterfaceFactory.create(builder.appModule));
        this.ormaDatabaseProvider = dagger.internal.DoubleCheck.provider(OrmaDatabaseFactory.create(builder.appModule));
        this.repositoryProvider = ApiRepositoryFactory.create(builder.repositoryModule, apiInterfaceProvider, ormaDatabaseProvider);
        // Wrapped in DoubleCheck on top of the uncached repositoryProvider, so the single
        // ResourceManager is created on first demand from whatever that provider returns then.
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(MembersInjectors.<ResourceManager>noOp(), repositoryProvider));
        // Built right after cacheProvider because the application injector needs only that one
        // provider.
        this.goodsApplicationMembersInjector = GoodsApplicationMembersInjector.create(cacheProvider);
        // The noOp injector performs no member injection on the instances the factory creates; the
        // factory relies on its constructor arguments alone. The same pattern repeats for every
        // factory below that takes one.
        this.repositoryUseCaseProvider = RepositoryUseCaseFactory.create(MembersInjectors.<RepositoryUseCase>noOp(), repositoryProvider);
        // The only use of networkModule in the whole graph.
        this.gatewayProvider = ContentModuleFactory.create(builder.networkModule);
        this.splashViewModelProvider = RepositoryViewModelFactory.create(MembersInjectors.<RepositoryViewModel>noOp(), repositoryUseCaseProvider, gatewayProvider);
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashViewModelProvider);
        // The first repository built from the database and API providers in that order. Its
        // provider is reused by five consumers further down.
        this.cartRepositoryProvider = EventRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.userUseCaseProvider = UserUseCaseFactory.create(MembersInjectors.<UserUseCase>noOp(), cartRepositoryProvider);
        // Takes no providers, only the module. Later the goodsRepository2 and sync-service
        // factories also consume it.
        this.memberRepositoryProvider = SettingsRepositoryFactory.create(builder.repositoryModule);
        this.couponUseCaseProvider = CouponUseCaseFactory.create(MembersInjectors.<CouponUseCase>noOp(), memberRepositoryProvider);
        this.qrCodeRepositoryProvider = RankingRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.qrCodeUseCaseProvider = QRCodeUseCaseFactory.create(MembersInjectors.<QRCodeUseCase>noOp(), qrCodeRepositoryProvider);
        this.locationRepositoryProvider = ProductRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.loginRepositoryProvider = NewsRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider);
        this.sessionStoreProvider = UseCaseFactory.create(MembersInjectors.<AccountPresenter>noOp(), locationRepositoryProvider, cartRepositoryProvider, loginRepositoryProvider);
        // Combines five use-case providers, and every one of them must already be assigned above
        // this line.
        this.multiViewModelProvider = MultiViewModelFactory.create(MembersInjectors.<MultiViewModel>noOp(), userUseCaseProvider, couponUseCaseProvider, repositoryUseCaseProvider, qrCodeUseCaseProvider, sessionStoreProvider);
        // Has no dependencies, so it could move, but it must stay above every activity injector
        // that takes it.
        this.navigationViewModelProvider = DefaultViewModelFactory.create(MembersInjectors.<NavigationViewModel>noOp());
        this.settingsRepositoryProvider = ScheduleRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.fetchUseCaseProvider = FetchUseCaseFactory.create(MembersInjectors.<FetchUseCase>noOp(), settingsRepositoryProvider);
        // Chains settingsRepositoryProvider through fetchUseCaseProvider into this view model, so
        // those two must come first.
        this.cachedViewModelProvider = CachedViewModelFactory.create(MembersInjectors.<CachedViewModel>noOp(), fetchUseCaseProvider);
        this.topActivityMembersInjector = TopActivity_MembersInjector.create(multiViewModelProvider, navigationViewModelProvider, cachedViewModelProvider);
        this.orderRepositoryProvider = ProfileRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.ticketUseCaseProvider = TicketUseCaseFactory.create(MembersInjectors.<TicketUseCase>noOp(), orderRepositoryProvider);
        // The first view model mixing a use case with the shared cacheProvider.
        this.mapViewModelProvider = MapViewModelFactory.create(MembersInjectors.<MapViewModel>noOp(), ticketUseCaseProvider, cacheProvider);
        this.goodsSalesScheduleActivityMembersInjector = GoodsSalesScheduleActivityMembersInjector.create(mapViewModelProvider, navigationViewModelProvider);
        // Like memberRepositoryProvider, built from repositoryModule with no providers. The
        // settings use case and the sync service read it.
        this.rankingRepositoryProvider = ConfigRepositoryFactory.create(builder.repositoryModule);
        this.settingsUseCaseProvider = SettingsUseCaseFactory.create(MembersInjectors.<SettingsUseCase>noOp(), rankingRepositoryProvider);
        this.itemsViewModelProvider = ItemsViewModelFactory.create(MembersInjectors.<ItemsViewModel>noOp(), settingsUseCaseProvider, gatewayProvider);
        this.faqActivityMembersInjector = FaqActivityMembersInjector.create(itemsViewModelProvider, navigationViewModelProvider);
        this.qrCodeDetailViewModelProvider = QrCodeViewModelFactory.create(MembersInjectors.<QrCodeViewModel>noOp(), qrCodeUseCaseProvider, gatewayProvider);
        this.qrCodeDetailActivityMembersInjector = QRCodeDetailActivityMembersInjector.create(qrCodeDetailViewModelProvider, navigationViewModelProvider, cachedViewModelProvider);
        this.flagsViewModelProvider = FlagsViewModelFactory.create(MembersInjectors.<FlagsViewModel>noOp());
        this.termOfServiceActivityMembersInjector = TermOfServiceActivity_MembersInjector.create(flagsViewModelProvider, navigationViewModelProvider);
        // Read by the purchase and status use cases and by the sync service.
        this.ticketRepositoryProvider = GoodsRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        // Argument order is ticket repository, then cart repository, as the factory expects.
        this.purchaseUseCaseProvider = PurchaseUseCaseFactory.create(MembersInjectors.<PurchaseUseCase>noOp(), ticketRepositoryProvider, cartRepositoryProvider);
        this.newsViewModelProvider = NewsViewModelFactory.create(MembersInjectors.<NewsViewModel>noOp(), purchaseUseCaseProvider, gatewayProvider);
        this.informationActivityMembersInjector = InformationActivityMembersInjector.create(newsViewModelProvider, navigationViewModelProvider);
        this.profileViewModelProvider = ProfileViewModelFactory.create(MembersInjectors.<ProfileViewModel>noOp(), couponUseCaseProvider);
        this.howToActivityMembersInjector = HowToActivityMembersInjector.create(profileViewModelProvider, navigationViewModelProvider);
        this.emptyViewModelProvider = EmptyViewModelFactory.create(MembersInjectors.<EmptyViewModel>noOp());
        this.privacyPolicyActivityMembersInjector = PrivacyPolicyActivityMembersInjector.create(emptyViewModelProvider, navigationViewModelProvider);
        this.walkthroughViewModelProvider = WalkthroughViewModelFactory.create(MembersInjectors.<WalkthroughViewModel>noOp());
        this.walkthroughActivityMembersInjector = WalkthroughActivity_MembersInjector.create(walkthroughViewModelProvider);
        // Feeds the sold-out use case here and the FCM listener service injector near the end.
        this.soldOutRepositoryProvider = MemberRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.soldOutUseCaseProvider = SoldOutUseCaseFactory.create(MembersInjectors.<SoldOutUseCase>noOp(), soldOutRepositoryProvider);
        this.qrViewModelProvider = QrViewModelFactory.create(MembersInjectors.<QrViewModel>noOp(), soldOutUseCaseProvider);
        this.goodsListActivityMembersInjector = GoodsListActivityMembersInjector.create(qrViewModelProvider, navigationViewModelProvider);
        this.goodsViewModelProvider = GoodsViewModelFactory.create(MembersInjectors.<GoodsViewModel>noOp(), qrCodeUseCaseProvider, soldOutUseCaseProvider);
        this.goodsConfirmActivityMembersInjector = GoodsConfirmActivityMembersInjector.create(goodsViewModelProvider, navigationViewModelProvider);
        this.howToDetailActivityMembersInjector = HowToDetailActivityMembersInjector.create(navigationViewModelProvider);
        // Three providers in factory order: QR-code use case, gateway, sold-out use case.
        this.qrCodeEditViewModelProvider = QrCodeUpdateViewModelFactory.create(MembersInjectors.<QrCodeUpdateViewModel>noOp(), qrCodeUseCaseProvider, gatewayProvider, soldOutUseCaseProvider);
        this.qrCodeEditActivityMembersInjector = QRCodeEditActivity_MembersInjector.create(qrCodeEditViewModelProvider, navigationViewModelProvider);
        this.shopRepositoryProvider = InformationRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, apiInterfaceProvider);
        this.profileUseCaseProvider = ProfileUseCaseFactory.create(MembersInjectors.<ProfileUseCase>noOp(), shopRepositoryProvider);
        // Combines the profile use case with the shared cacheProvider.
        this.readArViewModelProvider = ProductListViewModelFactory.create(MembersInjectors.<ProductListViewModel>noOp(), profileUseCaseProvider, cacheProvider);
        this.readARActivityMembersInjector = ReadARActivity_MembersInjector.create(navigationViewModelProvider, readArViewModelProvider);
        this.notificationSwitchViewModelProvider = TicketViewModelFactory.create(MembersInjectors.<TicketViewModel>noOp(), ticketUseCaseProvider);
        this.notificationSwitchActivityMembersInjector = NotificationSwitchActivityMembersInjector.create(notificationSwitchViewModelProvider, navigationViewModelProvider);
        this.creditCardActivityMembersInjector = CreditCardActivityMembersInjector.create(cachedViewModelProvider, navigationViewModelProvider);
        this.accountUseCaseProvider = AccountUseCaseFactory.create(MembersInjectors.<AccountUseCase>noOp(), repositoryProvider);
        this.menuPresenterProvider = MenuPresenterFactory.create(MembersInjectors.<MenuPresenter>noOp(), accountUseCaseProvider);
        this.drawerFragmentMembersInjector = DrawerFragmentMembersInjector.create(menuPresenterProvider, cachedViewModelProvider);
        // Built from the database provider alone, with no API provider.
        this.noticeRepositoryProvider = DatabaseRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider);
        this.statusUseCaseProvider = StatusUseCaseFactory.create(MembersInjectors.<StatusUseCase>noOp(), noticeRepositoryProvider, ticketRepositoryProvider);
        this.checkInViewModelProvider = CheckInViewModelFactory.create(MembersInjectors.<CheckInViewModel>noOp(), statusUseCaseProvider, cacheProvider);
        this.notCheckInFragmentMembersInjector = NotCheckInMembersInjector.create(checkInViewModelProvider);
        // Built through ContentPresenterFactory from the status and ticket use cases plus
        // cacheProvider.
        this.ticketPresenterProvider = ContentPresenterFactory.create(MembersInjectors.<TicketPresenter>noOp(), statusUseCaseProvider, ticketUseCaseProvider, cacheProvider);
        this.checkInFragmentMembersInjector = CheckInFragmentMembersInjector.create(ticketPresenterProvider);
        // Neither this provider nor cartPresenterProvider below has dependencies, so their place
        // in the order matters only relative to the injectors that take them.
        this.pointsSummaryProvider = PointsSummaryFactory.create(MembersInjectors.<PointsSummary>noOp());
        this.qrCodeDetailFragmentMembersInjector = QrCodeDetailMembersInjector.create(pointsSummaryProvider);
        this.cartPresenterProvider = InjectingFactory.create(MembersInjectors.<CartPresenter>noOp());
        this.goodsListFragmentMembersInjector = GoodsListMembersInjector.create(cartPresenterProvider);
        this.concertInfoPresenterProvider = ConcertInfoPresenterFactory.create(MembersInjectors.<ConcertInfoPresenter>noOp(), ticketUseCaseProvider, cacheProvider);
        this.checkInPopupDialogFragmentMembersInjector = CheckInMembersInjector.create(concertInfoPresenterProvider);
        this.repositoryHolderProvider = RepositoryHolderFactory.create(MembersInjectors.<RepositoryHolder>noOp(), cacheProvider);
        this.imageFragment2MembersInjector = ImageFragmentMembersInjector.create(repositoryHolderProvider);
        this.dataPresenterProvider = DataPresenterFactory.create(MembersInjectors.<DataPresenter>noOp(), cacheProvider);
        this.imageFragmentMembersInjector = ImageFragmentInjector.create(dataPresenterProvider);
        // The service injectors take repository providers directly, with no use-case layer. This
        // one uses the cart repository.
        this.instantIDListenerServiceMembersInjector = InstantIDListenerServiceMembersInjector.create(cartRepositoryProvider);
        // Takes the sold-out repository, then the login repository, both assigned much earlier.
        this.fcmListenerServiceMembersInjector = FcmListenerServiceMembersInjector.create(soldOutRepositoryProvider, loginRepositoryProvider);
        this.goodsRepository2Provider = TourRepositoryFactory.create(builder.repositoryModule, ormaDatabaseProvider, memberRepositoryProvider);
        // Must stay last: it takes nine providers, all assigned above, in the exact order
        // MainPresenterFactory's parameters expect.
        this.syncServiceProvider = MainPresenterFactory.create(MembersInjectors.<PurchaseUseCase2>noOp(), cartRepositoryProvider, soldOutRepositoryProvider, rankingRepositoryProvider, ticketRepositoryProvider, repositoryProvider, cacheProvider, goodsRepository2Provider, memberRepositoryProvider, shopRepositoryProvider);
    }

    /**
     * Has no build method. Callers assign its public fields and then call the public AppComponent2
     * constructor, and initialize reads the fields once.
     */
    public static final class Builder {
        public DataModule appModule;
        /**
         * Passed to every repository factory in initialize.
         */
        public RepositoryModule repositoryModule;
        public ContentModule networkModule;

        /**
         * Private, so the byte constructor below is the only other way in.
         */
        private Builder() {
        }

        /**
         * Package-private, so code outside this package obtains a Builder only through newBuilder.
         */
        Builder(byte unused) {
            this();
        }
    }
}
