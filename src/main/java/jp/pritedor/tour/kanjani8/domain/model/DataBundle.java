/*
 * Groups a venue, a sales date, a stage and a boolean so the four values travel together.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;

public final class DataBundle {
    public GoodsSalesVenue venue;
    public GoodsSalesDate shop;
    public ConcertStage coupon;
    public boolean flag;

    /**
     * The boolean comes first here, ahead of venue, shop and coupon, which differs from the field
     * order.
     */
    public DataBundle(boolean flag, GoodsSalesVenue venue, GoodsSalesDate shop, ConcertStage coupon) {
        this.flag = flag;
        this.venue = venue;
        this.shop = shop;
        this.coupon = coupon;
    }
}
