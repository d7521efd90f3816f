/*
 * Dagger factory that builds a PurchaseUseCase2 from nine providers and then applies its members
 * injector. Each get call asks every provider for a value and creates a fresh PurchaseUseCase2;
 * whether those values are shared depends on how each provider is scoped, not on this class.
 * Because the constructor is private, create is the only way to obtain a factory.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;
import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;
import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;

public final class MainPresenterFactory implements dagger.internal.Factory<PurchaseUseCase2> {
    /**
     * Applied after construction, to the new PurchaseUseCase2 instance returned by get.
     */
    private final MembersInjector<PurchaseUseCase2> membersInjector;
    private final Provider<CartRepository> settingsProvider;
    private final Provider<SoldOutRepository> localRepositoryProvider;
    private final Provider<RankingRepository> authProvider;
    private final Provider<TicketRepository> itemProvider;
    private final Provider<CouponRepository> resourceProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<GoodsRepository2> cacheProvider;
    private final Provider<MemberRepository> locationProvider;
    private final Provider<ShopRepository> profileProvider;

    private MainPresenterFactory(MembersInjector<PurchaseUseCase2> membersInjector, Provider<CartRepository> provider, Provider<SoldOutRepository> provider1, Provider<RankingRepository> provider2, Provider<TicketRepository> provider3, Provider<CouponRepository> provider4, Provider<ResourceManager> provider5, Provider<GoodsRepository2> provider6, Provider<MemberRepository> provider7, Provider<ShopRepository> provider8) {
        // These null checks are Java assert statements and take effect only when the JVM runs with
        // assertions enabled; otherwise a null provider is stored and fails with a
        // NullPointerException when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.settingsProvider = provider;
        assert provider1 != null;
        this.localRepositoryProvider = provider1;
        assert provider2 != null;
        this.authProvider = provider2;
        assert provider3 != null;
        this.itemProvider = provider3;
        assert provider4 != null;
        this.resourceProvider = provider4;
        assert provider5 != null;
        this.resourceManagerProvider = provider5;
        assert provider6 != null;
        this.cacheProvider = provider6;
        assert provider7 != null;
        this.locationProvider = provider7;
        assert provider8 != null;
        this.profileProvider = provider8;
    }

    /**
     * The parameter order is fixed by get, which passes each provider's value positionally to the
     * PurchaseUseCase2 constructor.
     */
    public static dagger.internal.Factory<PurchaseUseCase2> create(MembersInjector<PurchaseUseCase2> membersInjector, Provider<CartRepository> provider, Provider<SoldOutRepository> provider1, Provider<RankingRepository> provider2, Provider<TicketRepository> provider3, Provider<CouponRepository> provider4, Provider<ResourceManager> provider5, Provider<GoodsRepository2> provider6, Provider<MemberRepository> provider7, Provider<ShopRepository> provider8) {
        return new MainPresenterFactory(membersInjector, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public final PurchaseUseCase2 get() {
        // Construction comes first and member injection second, so the constructor-supplied
        // repositories are already set when member injection runs.
        return (PurchaseUseCase2) dagger.internal.MembersInjectors.injectMembers(this.membersInjector, new PurchaseUseCase2(this.settingsProvider.get(), this.localRepositoryProvider.get(), this.authProvider.get(), this.itemProvider.get(), this.resourceProvider.get(), this.resourceManagerProvider.get(), this.cacheProvider.get(), this.locationProvider.get(), this.profileProvider.get()));
    }
}
