/*
 * Fills GoodsApplication's resourceManager field from a ResourceManager provider. create wraps the
 * provider in an injector, and each injectMembers call assigns whatever the provider's get()
 * returns at that moment.
 */
package jp.pritedor.tour.kanjani8;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

public final class GoodsApplicationMembersInjector implements MembersInjector<GoodsApplication> {
    private final Provider<ResourceManager> resourceManagerProvider;

    private GoodsApplicationMembersInjector(Provider<ResourceManager> resourceManagerProvider) {
        assert resourceManagerProvider != null;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MembersInjector<GoodsApplication> create(
            Provider<ResourceManager> resourceManagerProvider) {
        return new GoodsApplicationMembersInjector(resourceManagerProvider);
    }

    @Override
    public void injectMembers(GoodsApplication instance) {
        // A null target fails here with a NullPointerException and never reaches the assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resourceManager = resourceManagerProvider.get();
    }
}
