/*
 * Turns a successful purchase result into ticket details. processOrder loads the detail for the
 * product's user, starts a ticket refresh and reports through the emitter that PurchaseFunction
 * supplies.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.SingleEmitter;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemListResult;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;

public final class PurchaseUseCase extends BaseUseCase {
    private TicketRepository orderRepository;
    public CartRepository userRepository;

    @Inject
    public PurchaseUseCase(TicketRepository orderRepository, CartRepository userRepository) {
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.disposables.add(orderRepository);
    }

    final void processOrder(ProductResult order, SingleEmitter e) throws Exception {
        try {
            // A missing product, or any status other than Success, yields an empty ItemListResult
            // as a success rather than an error.
            if (order.product != null && order.status == CardDefinitions.ResultCode.Success) {
                disposables.add(orderRepository.getTicketDetail(order.product.userId)
                        .subscribe(detail -> {
                            // The refresh starts before the detail is emitted, and its result is
                            // neither awaited nor reported. Keeping its disposable in the
                            // composite lets dispose() stop it.
                            this.disposables.add(orderRepository.refreshTickets().subscribe());
                            e.onSuccess(detail);
                        }, e::onError));
            } else {
                e.onSuccess(new ItemListResult());
            }
        } catch (Exception ex) {
            // A synchronous failure is reported only while the subscriber is still attached.
            if (!e.isDisposed()) {
                e.onError(ex);
            }
        }
    }
}
