/*
 * Dagger factory that creates a QrCodeViewModel on each get from the current QR code use case and
 * gateway providers, then runs the members injector on the new instance and returns it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;

public final class QrCodeViewModelFactory implements Factory<QrCodeViewModel> {
    private final MembersInjector<QrCodeViewModel> membersInjector;

    private final Provider<QRCodeUseCase> qrCodeUseCaseProvider;

    private final Provider<Gateway> gatewayProvider;

    private QrCodeViewModelFactory(
            MembersInjector<QrCodeViewModel> membersInjector,
            Provider<QRCodeUseCase> qrCodeUseCaseProvider,
            Provider<Gateway> gatewayProvider) {
        // These checks run only with assertions enabled; in a normal build a null provider is
        // stored and fails on the first get.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert qrCodeUseCaseProvider != null;

        this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;

        assert gatewayProvider != null;

        this.gatewayProvider = gatewayProvider;
    }

    public static Factory<QrCodeViewModel> create(
            MembersInjector<QrCodeViewModel> membersInjector,
            Provider<QRCodeUseCase> qrCodeUseCaseProvider,
            Provider<Gateway> gatewayProvider) {
        return new QrCodeViewModelFactory(
                membersInjector, qrCodeUseCaseProvider, gatewayProvider);
    }

    @Override
    public QrCodeViewModel get() {
        // The QR code use case provider is called first and the gateway second, once per get, so
        // no instance is reused between calls.
        return MembersInjectors.injectMembers(
                membersInjector,
                new QrCodeViewModel(qrCodeUseCaseProvider.get(), gatewayProvider.get()));
    }
}
