/*
 * Sets SoldOutUseCase.repository from a provider after the object has been constructed.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;

public final class SoldOutUseCaseMembersInjector implements MembersInjector {
    private final Provider<SoldOutRepository> repositoryProvider;

    private SoldOutUseCaseMembersInjector(Provider<SoldOutRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SoldOutUseCase> create(
            Provider<SoldOutRepository> repositoryProvider) {
        return new SoldOutUseCaseMembersInjector(repositoryProvider);
    }

    @Override
    public final void injectMembers(Object obj) {
        // Casting null succeeds, so a null argument reaches the explicit check and fails with a
        // NullPointerException.
        SoldOutUseCase result = (SoldOutUseCase) obj;
        if (result == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This overwrites the value the constructor set. The composite keeps the constructor's
        // instance, so the two differ if the provider returns a new object on each call.
        result.repository = repositoryProvider.get();
    }
}
