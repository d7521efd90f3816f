/*
 * Creates QrViewModel instances for Dagger: get() takes a SoldOutUseCase from its provider,
 * constructs the view model, then runs the members injector on it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public final class QrViewModelFactory implements Factory<QrViewModel> {
    private final MembersInjector<QrViewModel> membersInjector;

    private final Provider<SoldOutUseCase> goodsProvider;

    private QrViewModelFactory(MembersInjector<QrViewModel> membersInjector, Provider<SoldOutUseCase> goodsProvider) {
        // Null checks apply only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert goodsProvider != null;
        this.goodsProvider = goodsProvider;
    }

    @Override
    public QrViewModel get() {
        QrViewModel instance = new QrViewModel(goodsProvider.get());
        // If the injector is QrViewModelMembersInjector, goodsRepository is replaced by a second
        // get(), while disposables keeps the first instance.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    public static Factory<QrViewModel> create(MembersInjector<QrViewModel> membersInjector, Provider<SoldOutUseCase> goodsProvider) {
        return new QrViewModelFactory(membersInjector, goodsProvider);
    }
}
