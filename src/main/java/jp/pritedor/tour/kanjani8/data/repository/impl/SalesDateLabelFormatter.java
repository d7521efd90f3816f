/*
 * Maps a sales venue to an order line whose label lists the venue's sales dates, merging runs of
 * dates into start〜end ranges and separating the runs with 、.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.domain.model.OrderResult;
import jp.pritedor.tour.kanjani8.util.DateUtil;

final class SalesDateLabelFormatter implements io.reactivex.functions.Function<GoodsSalesVenue, OrderResult.OrderLine> {

    private final ConcertRepositoryImpl repository;

    SalesDateLabelFormatter(ConcertRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public OrderResult.OrderLine apply(GoodsSalesVenue venue) {

        /****************
         *
         * available date label
         */

        ConcertRepositoryImpl repository = this.repository;

        // The venue must have at least one sales date, since the first one is read without a
        // check.
        List<GoodsSalesDate> dates = repository.database.selectFromGoodsSalesDate().whereSalesVenueId(venue.id).orderBySalesDate().toList();
        GoodsSalesDate beforeDate = dates.get(0);
        StringBuilder availableLabel = new StringBuilder();
        String prevDateString = DateUtil.formatDate(beforeDate.salesDate, "yy年M月d日(EEE)");
        availableLabel.append(DateUtil.formatDate(beforeDate.salesDate, "yy年M月d日(EEE)"));
        // The loop starts by comparing the first date with itself. A new run begins wherever
        // isAtLeastTwoDaysApart holds between the previous and the current date. The old run gets
        // 〜 and its last date unless that date formats the same as the run's start. If the check
        // fails between dates A and B and holds between B and C, the label is A〜B、C.
        for (GoodsSalesDate dt : dates) {
            if (DateUtil.isAtLeastTwoDaysApart(beforeDate.salesDate, dt.salesDate)) {
                String dateString = DateUtil.formatDate(beforeDate.salesDate, "yy年M月d日(EEE)");
                if (!Objects.equals(dateString, prevDateString)) {
                    availableLabel.append("〜")
                            .append(dateString);
                }
                availableLabel.append("、")
                        .append(DateUtil.formatDate(dt.salesDate, "yy年M月d日(EEE)"));
                prevDateString = DateUtil.formatDate(dt.salesDate, "yy年M月d日(EEE)");
            }
            beforeDate = dt;
        }
        String dateString = DateUtil.formatDate(beforeDate.salesDate, "yy年M月d日(EEE)");
        if (!Objects.equals(dateString, prevDateString)) {
            availableLabel.append("〜")
                    .append(dateString);
        }

        return new OrderResult.OrderLine(venue, availableLabel.toString());
    }
}
