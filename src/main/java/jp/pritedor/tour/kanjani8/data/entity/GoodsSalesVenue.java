/*
 * Plain data holder for one goods sales venue, filled either field by field or from an API sales
 * venue record.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;

public class GoodsSalesVenue {

    public String id;

    public String name;

    public String concertStageId;

    public Boolean noticeReceiving;

    public GoodsSalesVenue() {}

    /**
     * The constructor copies the record field by field. Note that localName goes into
     * concertStageId and defaultNotification into noticeReceiving.
     */
    public GoodsSalesVenue(ConcertDataResponse.SalesVenue data) {
        this.id = data.salesVenueId;
        this.name = data.name;
        this.concertStageId = data.localName;
        this.noticeReceiving = data.defaultNotification;
    }
}
