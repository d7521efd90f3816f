/*
 * Fills GoodsViewModel's public use-case fields from two providers and rejects a null target with
 * NullPointerException.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public final class GoodsViewModelMembersInjector implements MembersInjector<GoodsViewModel> {
    private final Provider<QRCodeUseCase> ticketProvider;

    private final Provider<SoldOutUseCase> goodsProvider;

    private GoodsViewModelMembersInjector(Provider<QRCodeUseCase> ticketProvider, Provider<SoldOutUseCase> goodsProvider) {
        // These asserts run only when assertions are enabled.
        assert ticketProvider != null;
        this.ticketProvider = ticketProvider;
        assert goodsProvider != null;
        this.goodsProvider = goodsProvider;
    }

    @Override
    public void injectMembers(GoodsViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call takes a fresh get() from both providers; whether that yields a new object
            // depends on the provider. The fields are replaced without touching what the
            // constructor added to disposables.
            instance.ticketRepository = ticketProvider.get();
            instance.goodsRepository = goodsProvider.get();
        }
    }

    public static MembersInjector<GoodsViewModel> create(Provider<QRCodeUseCase> ticketProvider, Provider<SoldOutUseCase> goodsProvider) {
        return new GoodsViewModelMembersInjector(ticketProvider, goodsProvider);
    }
}
