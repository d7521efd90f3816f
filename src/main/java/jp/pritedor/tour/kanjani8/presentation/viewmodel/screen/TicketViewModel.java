/*
 * View model that exposes a ticket use case and adds it to the inherited disposables, so disposing
 * the view model also disposes the use case.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class TicketViewModel extends BaseViewModel {

    public TicketUseCase ticketUseCase;

    @Inject
    public TicketViewModel(final TicketUseCase ticketUseCase) {
        this.ticketUseCase = ticketUseCase;

        disposables.add(ticketUseCase);
    }
}
