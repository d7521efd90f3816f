/*
 * Supplies ResourceManager objects to dependency injection. Each get() takes a CouponRepository
 * from the provider, constructs a new ResourceManager around it and lets the stored members
 * injector fill in the result. create is the only way to obtain the factory, since its constructor
 * is private.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;

public final class CacheFactory implements dagger.internal.Factory {
    private final MembersInjector<ResourceManager> membersInjector;
    private final Provider<CouponRepository> repositoryProvider;

    private CacheFactory(MembersInjector<ResourceManager> membersInjector,
                         Provider<CouponRepository> repositoryProvider) {
        // These null checks are skipped when assertions are disabled, so a null argument is kept
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<ResourceManager> create(MembersInjector<ResourceManager> membersInjector,
                                                     Provider<CouponRepository> repositoryProvider) {
        return new CacheFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new ResourceManager(repositoryProvider.get()));
    }
}
