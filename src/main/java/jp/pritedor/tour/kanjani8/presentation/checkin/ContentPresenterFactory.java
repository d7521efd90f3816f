/*
 * Builds TicketPresenter instances for dependency injection. Each get() pulls a fresh value from
 * the three providers and passes them to the constructor in the order StatusUseCase,
 * TicketUseCase, ResourceManager. It then runs the members injector on the result. Instances of
 * this factory come only through create, since the constructor is private.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCase;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;

public final class ContentPresenterFactory implements Factory<TicketPresenter> {
    private final MembersInjector<TicketPresenter> injector;
    private final Provider<StatusUseCase> dataProvider;
    private final Provider<TicketUseCase> preferencesProvider;
    private final Provider<ResourceManager> storageProvider;

    private ContentPresenterFactory(
            MembersInjector<TicketPresenter> injector,
            Provider<StatusUseCase> dataProvider,
            Provider<TicketUseCase> preferencesProvider,
            Provider<ResourceManager> storageProvider) {
        // These null checks run only when assertions are enabled; otherwise a null argument
        // surfaces as a NullPointerException on the first get().
        assert injector != null;
        this.injector = injector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static Factory<TicketPresenter> create(
            MembersInjector<TicketPresenter> injector,
            Provider<StatusUseCase> dataProvider,
            Provider<TicketUseCase> preferencesProvider,
            Provider<ResourceManager> storageProvider) {
        return new ContentPresenterFactory(injector, dataProvider, preferencesProvider, storageProvider);
    }

    @Override
    public final TicketPresenter get() {
        // injectMembers returns the same instance after field injection; nothing is cached, so
        // each call yields a newly built presenter.
        return MembersInjectors.injectMembers(
                injector, new TicketPresenter(dataProvider.get(), preferencesProvider.get(),
                storageProvider.get()));
    }
}
