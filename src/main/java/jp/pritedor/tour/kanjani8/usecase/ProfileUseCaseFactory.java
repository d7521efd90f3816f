/*
 * Dagger factory that builds a ProfileUseCase from a ShopRepository provider and then applies the
 * members injector; every get call constructs a new instance.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;

public final class ProfileUseCaseFactory implements dagger.internal.Factory<ProfileUseCase> {
    private final MembersInjector<ProfileUseCase> membersInjector;
    private final Provider<ShopRepository> provider;

    private ProfileUseCaseFactory(MembersInjector<ProfileUseCase> membersInjector, Provider<ShopRepository> provider) {
        // These asserts run only with JVM assertions enabled; without them, a null argument goes
        // unnoticed until get uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.internal.Factory<ProfileUseCase> create(MembersInjector<ProfileUseCase> membersInjector, Provider<ShopRepository> provider) {
        return new ProfileUseCaseFactory(membersInjector, provider);
    }

    @Override
    public final ProfileUseCase get() {
        return (ProfileUseCase) dagger.internal.MembersInjectors.injectMembers(this.membersInjector, new ProfileUseCase(this.provider.get()));
    }
}
