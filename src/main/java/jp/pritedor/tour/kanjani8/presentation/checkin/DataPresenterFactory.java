/*
 * Creates a new DataPresenter on every get(). It takes a ResourceManager from its provider,
 * constructs the presenter and then applies the members injector. The private constructor leaves
 * create as the only entry point.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

public final class DataPresenterFactory implements Factory<DataPresenter> {
    private final MembersInjector<DataPresenter> injector;
    private final Provider<ResourceManager> storageProvider;

    private DataPresenterFactory(
            MembersInjector<DataPresenter> injector,
            Provider<ResourceManager> storageProvider) {
        // Checked only with assertions enabled; a null argument otherwise fails later, inside
        // get().
        assert injector != null;
        this.injector = injector;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static Factory<DataPresenter> create(
            MembersInjector<DataPresenter> injector,
            Provider<ResourceManager> storageProvider) {
        return new DataPresenterFactory(injector, storageProvider);
    }

    @Override
    public final DataPresenter get() {
        // The returned object is the one just constructed, after the injector has filled its
        // members.
        return MembersInjectors.injectMembers(
                injector, new DataPresenter(storageProvider.get()));
    }
}
