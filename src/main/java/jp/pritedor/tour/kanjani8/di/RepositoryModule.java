/*
 * Maps each repository interface to an implementation built from the shared database and API
 * interface. Dagger binds by return type, so a method's name plays no part in which interface it
 * supplies. Parameters are also resolved by type, so their order in a signature need not match the
 * constructor's order.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.Module;
import dagger.Provides;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.*;
import jp.pritedor.tour.kanjani8.data.repository.impl.*;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Without a scope annotation, each request builds a new repository.
 */
@Module
public final class RepositoryModule {

    @Provides
    public final CouponRepository provideVenueRepository(ApiInterface api, OrmaDatabase db) {
        return new ApiPassportRepositoryImpl(api, db);
    }

    @Provides
    public final CartRepository provideSyncRepository(OrmaDatabase db, ApiInterface api) {
        return new UserRepositoryImpl(db, api);
    }

    @Provides
    public final MemberRepository provideLocaleRepository() {
        // Takes no dependencies, so each request gets a new instance that shares nothing.
        return new ManualRepository();
    }

    @Provides
    public final QrCodeRepository provideQRCodeRepository(OrmaDatabase db, ApiInterface api) {
        return new QRCodeRepository(db, api);
    }

    @Provides
    public final LocationRepository provideEventRepository(OrmaDatabase db, ApiInterface api) {
        return new LocationRepositoryImpl(db, api);
    }

    @Provides
    public final LoginRepository provideCacheRepository(OrmaDatabase db) {
        return new QrCodeRepositoryImpl(db);
    }

    @Provides
    public final SettingsRepository provideAccountRepository(OrmaDatabase db, ApiInterface api) {
        return new CreditCardRepositoryImpl(db, api);
    }

    @Provides
    public final OrderRepository provideCheckoutRepository(OrmaDatabase db, ApiInterface api) {
        return new ConcertRepositoryImpl(db, api);
    }

    @Provides
    public final RankingRepository provideStaticDataRepository() {
        // Like provideLocaleRepository, it needs neither the database nor the API.
        return new SettingsFileRepository();
    }

    @Provides
    public final TicketRepository provideCardRepository(OrmaDatabase db, ApiInterface api) {
        return new InformationRepository(db, api);
    }

    @Provides
    public final SoldOutRepository provideGoodsRepository(OrmaDatabase db, ApiInterface api) {
        return new GoodsRepository(db, api);
    }

    /**
     * InformationRepositoryFactory calls this method to build its ShopRepository.
     */
    @Provides
    public final ShopRepository provideShopRepository(OrmaDatabase db, ApiInterface api) {
        return new TokenRepository(api, db);
    }

    @Provides
    public final NoticeRepository provideItemRepository(OrmaDatabase db) {
        return new ConcertStageRepositoryImpl(db);
    }

    /**
     * The MemberRepository argument comes from provideLocaleRepository above, so each
     * TourRepositoryImpl gets its own new ManualRepository.
     */
    @Provides
    public final GoodsRepository2 provideProfileRepository(OrmaDatabase db, MemberRepository sync) {
        return new TourRepositoryImpl(db, sync);
    }
}
