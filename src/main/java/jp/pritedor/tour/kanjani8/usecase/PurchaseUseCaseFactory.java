/*
 * Supplies PurchaseUseCase objects to dependency injection. It keeps a members injector plus
 * providers for TicketRepository and CartRepository. Each get() takes one value from each
 * provider, passes them to the constructor with the ticket repository first, and runs the injector
 * on the new object.
 */
package jp.pritedor.tour.kanjani8.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;

public final class PurchaseUseCaseFactory implements dagger.internal.Factory {
    private final MembersInjector<PurchaseUseCase> membersInjector;
    private final Provider<TicketRepository> orderRepositoryProvider;
    private final Provider<CartRepository> userRepositoryProvider;

    private PurchaseUseCaseFactory(MembersInjector<PurchaseUseCase> membersInjector,
                                   Provider<TicketRepository> orderRepositoryProvider,
                                   Provider<CartRepository> userRepositoryProvider) {
        // These checks run only when assertions are enabled. The static create is the sole entry
        // point, because this constructor is private.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static dagger.internal.Factory<PurchaseUseCase> create(MembersInjector<PurchaseUseCase> membersInjector,
                                                     Provider<TicketRepository> orderRepositoryProvider,
                                                     Provider<CartRepository> userRepositoryProvider) {
        return new PurchaseUseCaseFactory(
                membersInjector, orderRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public final Object get() {
        // A new PurchaseUseCase is built on every call, so two injections never share one instance
        // unless the caller caches it.
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new PurchaseUseCase(orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }
}
