/*
 * Builds the order result for the stored concert stage. Its sales venues are sorted by a
 * comparator built from all sales dates, and each is turned into an order line with a date label
 * by SalesDateLabelFormatter.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.OrderResult;

final class SalesVenueLoader implements io.reactivex.SingleOnSubscribe<OrderResult> {

    private final ConcertRepositoryImpl repository;

    SalesVenueLoader(ConcertRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<OrderResult> emitter) {
        ConcertRepositoryImpl repository = this.repository;
        // Starts as InternalError with an empty list, which is what gets emitted when no concert
        // stage row exists.
        OrderResult orderResult = new OrderResult(ResultCode.InternalError, new ArrayList<OrderResult.OrderLine>());
        ConcertStage stage = repository.database.selectFromConcertStage().valueOrNull();
        if (stage != null) {
            List<GoodsSalesVenue> venues = repository.database.selectFromGoodsSalesVenue().whereConcertStageId(stage.concertStageId).toList();
            List<GoodsSalesDate> dates = repository.database.selectFromGoodsSalesDate().orderBySalesDate().toList();
            // blockingGet runs the sort and mapping on the subscribing thread and waits for the
            // whole list; an empty venue list still yields Success with no lines.
            List<OrderResult.OrderLine> orderLines = io.reactivex.Flowable
                    .fromArray(venues.toArray(new GoodsSalesVenue[0]))
                    .sorted(AppUtils.venueOrderComparator(dates))
                    .map(new SalesDateLabelFormatter(repository))
                    .toList()
                    .blockingGet();
            orderResult.status = ResultCode.Success;
            orderResult.lines = orderLines;
        }
        emitter.onSuccess(orderResult);
    }
}
