/*
 * Supplies QRCodeUseCase objects to dependency injection; it can reach the package-private
 * constructor because it sits in the same package. Each get() builds a new instance from the
 * QrCodeRepository provider and passes it through the members injector.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.QrCodeRepository;

public final class QRCodeUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<QRCodeUseCase> membersInjector;
    private final Provider<QrCodeRepository> repositoryProvider;

    private QRCodeUseCaseFactory(MembersInjector<QRCodeUseCase> membersInjector,
                                 Provider<QrCodeRepository> repositoryProvider) {
        // These asserts do nothing unless assertions are enabled, so null arguments are otherwise
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<QRCodeUseCase> create(MembersInjector<QRCodeUseCase> membersInjector,
                                                   Provider<QrCodeRepository> repositoryProvider) {
        return new QRCodeUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new QRCodeUseCase(repositoryProvider.get()));
    }
}
