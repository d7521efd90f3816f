/*
 * Supplies GoodsViewModel instances for Dagger: get() takes one value from each provider for the
 * constructor and then hands the new object to the members injector.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public final class GoodsViewModelFactory implements Factory<GoodsViewModel> {
    private final MembersInjector<GoodsViewModel> membersInjector;

    private final Provider<QRCodeUseCase> ticketProvider;

    private final Provider<SoldOutUseCase> goodsProvider;

    private GoodsViewModelFactory(MembersInjector<GoodsViewModel> membersInjector, Provider<QRCodeUseCase> ticketProvider, Provider<SoldOutUseCase> goodsProvider) {
        // Null checks happen only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert ticketProvider != null;
        this.ticketProvider = ticketProvider;
        assert goodsProvider != null;
        this.goodsProvider = goodsProvider;
    }

    @Override
    public GoodsViewModel get() {
        GoodsViewModel instance = new GoodsViewModel(ticketProvider.get(), goodsProvider.get());
        // If the injector is GoodsViewModelMembersInjector, this step asks both providers again
        // and overwrites ticketRepository and goodsRepository. The constructor has already
        // registered the first instances in disposables.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Providers are stored, not called, until get().
     */
    public static Factory<GoodsViewModel> create(MembersInjector<GoodsViewModel> membersInjector, Provider<QRCodeUseCase> ticketProvider, Provider<SoldOutUseCase> goodsProvider) {
        return new GoodsViewModelFactory(membersInjector, ticketProvider, goodsProvider);
    }
}
