/*
 * Holds one sales schedule, either read from the table or copied by the second constructor from a
 * response schedule.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;

/**
 * Row of the GoodsSalesDate table (GoodsSalesDateSchema); id is sales_schedule_id and venueId is
 * sales_venue_id.
 */
public class GoodsSalesDate {

    public String id;

    public long salesDate;

    /**
     * Boxed, like salesEndtime and groupId, so this time may be absent (null), while the primitive
     * times always hold a value.
     */
    public Long openingTime;

    public long startCheckinTime;

    public long endCheckinTime;

    public long salesStarttime;

    public Long salesEndtime;

    public boolean presalesFlag;

    public String venueId;

    public Integer groupId;

    public GoodsSalesDate() {
    }

    /**
     * venueId takes the schedule's localStatus, which the caller fills with the venue id.
     */
    public GoodsSalesDate(ConcertDataResponse.SalesSchedule schedule) {
        // Copies field by field, so a null schedule throws NullPointerException on this first
        // read.
        id = schedule.salesScheduleId;
        salesDate = schedule.salesDate;
        openingTime = schedule.openingTime;
        startCheckinTime = schedule.startCheckinTime;
        endCheckinTime = schedule.endCheckinTime;
        salesStarttime = schedule.salesStartTime;
        salesEndtime = schedule.salesEndTime;
        presalesFlag = schedule.presalesFlag;
        venueId = schedule.localStatus;
        groupId = schedule.groupId;
    }
}
