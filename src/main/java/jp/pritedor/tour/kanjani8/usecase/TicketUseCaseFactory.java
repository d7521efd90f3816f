/*
 * Supplies TicketUseCase objects to dependency injection. Each get() obtains an OrderRepository
 * from the provider, builds a new TicketUseCase with it, runs the stored members injector on it
 * and returns it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.OrderRepository;

public final class TicketUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<TicketUseCase> membersInjector;
    private final Provider<OrderRepository> repositoryProvider;

    private TicketUseCaseFactory(MembersInjector<TicketUseCase> membersInjector,
                                 Provider<OrderRepository> repositoryProvider) {
        // The asserts do nothing when assertions are disabled, so they do not guarantee non-null
        // fields.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<TicketUseCase> create(MembersInjector<TicketUseCase> membersInjector,
                                                   Provider<OrderRepository> repositoryProvider) {
        return new TicketUseCaseFactory(membersInjector, repositoryProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new TicketUseCase(repositoryProvider.get()));
    }
}
