/*
 * Dagger factory that creates a TicketViewModel from a TicketUseCase taken from its provider on
 * each get, then runs the members injector on it and returns it.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;

public final class TicketViewModelFactory implements Factory<TicketViewModel> {
    private final MembersInjector<TicketViewModel> membersInjector;

    private final Provider<TicketUseCase> ticketUseCaseProvider;

    private TicketViewModelFactory(
            MembersInjector<TicketViewModel> membersInjector, Provider<TicketUseCase> ticketUseCaseProvider) {
        // These null checks happen only when assertions are enabled; otherwise a null is kept and
        // fails once get uses it.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert ticketUseCaseProvider != null;

        this.ticketUseCaseProvider = ticketUseCaseProvider;
    }

    public static Factory<TicketViewModel> create(
            MembersInjector<TicketViewModel> membersInjector, Provider<TicketUseCase> ticketUseCaseProvider) {
        return new TicketViewModelFactory(membersInjector, ticketUseCaseProvider);
    }

    @Override
    public TicketViewModel get() {
        // Each call builds a new view model; whether the ticket use case is shared depends on its
        // provider's scope.
        return MembersInjectors.injectMembers(
                membersInjector, new TicketViewModel(ticketUseCaseProvider.get()));
    }
}
