/*
 * Fetches order details for an order id and a detail id by delegating to OrderRepository, which is
 * added to the composite so dispose() releases it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.OrderRepository;
import jp.pritedor.tour.kanjani8.domain.model.DataBundle;

public final class TicketUseCase extends BaseUseCase {
    public OrderRepository repository;

    @Inject
    public TicketUseCase(OrderRepository repository) {
        this.repository = repository;
        this.disposables.add(repository);
    }

    public final Single<DataBundle> fetchTicket(
            String orderId, String detailId) {
        return this.repository.getOrderDetail(orderId, detailId);
    }
}
