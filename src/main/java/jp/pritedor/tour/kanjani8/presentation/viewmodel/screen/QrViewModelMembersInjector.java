/*
 * Sets QrViewModel's goodsRepository from a provider and throws NullPointerException for a null
 * target.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public final class QrViewModelMembersInjector implements MembersInjector<QrViewModel> {
    private final Provider<SoldOutUseCase> goodsProvider;

    private QrViewModelMembersInjector(Provider<SoldOutUseCase> goodsProvider) {
        // The assert checks the provider only when assertions are enabled.
        assert goodsProvider != null;
        this.goodsProvider = goodsProvider;
    }

    @Override
    public void injectMembers(QrViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Only the field changes; the instance the constructor added to disposables stays
            // there.
            instance.goodsRepository = goodsProvider.get();
        }
    }

    /**
     * Each call returns a new injector bound to the given provider.
     */
    public static MembersInjector<QrViewModel> create(Provider<SoldOutUseCase> goodsProvider) {
        return new QrViewModelMembersInjector(goodsProvider);
    }
}
