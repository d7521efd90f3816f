/*
 * Dagger factory that builds a new QrCodeUpdateViewModel on each get from three providers (QR code
 * use case, gateway and sold-out use case), then runs the members injector on it and returns it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;

public final class QrCodeUpdateViewModelFactory implements Factory<QrCodeUpdateViewModel> {
    private final MembersInjector<QrCodeUpdateViewModel> membersInjector;

    /**
     * Supplies the QR code use case, which the view model also adds to its disposables.
     */
    private final Provider<QRCodeUseCase> qrCodeUseCaseProvider;

    private final Provider<Gateway> gatewayProvider;

    private final Provider<SoldOutUseCase> soldOutUseCaseProvider;

    private QrCodeUpdateViewModelFactory(
            MembersInjector<QrCodeUpdateViewModel> membersInjector,
            Provider<QRCodeUseCase> qrCodeUseCaseProvider,
            Provider<Gateway> gatewayProvider,
            Provider<SoldOutUseCase> soldOutUseCaseProvider) {
        // Each assert guards the field stored right after it, but only when assertions are
        // enabled; in a normal build a null provider fails only when get calls it.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert qrCodeUseCaseProvider != null;

        this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;

        assert gatewayProvider != null;

        this.gatewayProvider = gatewayProvider;

        assert soldOutUseCaseProvider != null;

        this.soldOutUseCaseProvider = soldOutUseCaseProvider;
    }

    public static Factory<QrCodeUpdateViewModel> create(
            MembersInjector<QrCodeUpdateViewModel> membersInjector,
            Provider<QRCodeUseCase> qrCodeUseCaseProvider,
            Provider<Gateway> gatewayProvider,
            Provider<SoldOutUseCase> soldOutUseCaseProvider) {
        return new QrCodeUpdateViewModelFactory(
                membersInjector, qrCodeUseCaseProvider, gatewayProvider, soldOutUseCaseProvider);
    }

    @Override
    public QrCodeUpdateViewModel get() {
        // The providers are called left to right on every get, so whether each call receives fresh
        // or shared dependencies depends on their scopes.
        return MembersInjectors.injectMembers(
                membersInjector,
                new QrCodeUpdateViewModel(
                        qrCodeUseCaseProvider.get(), gatewayProvider.get(), soldOutUseCaseProvider.get()));
    }
}
