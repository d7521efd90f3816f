package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.h;

/**
 * Query builder for GoodsSalesVenue rows. Each where method pairs one column with "=" and the
 * given value, then casts the result back to this type for chaining.
 */
public final class GoodsSalesVenueSelector extends h {

    final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueSelector(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private GoodsSalesVenueSelector(GoodsSalesVenueSelector that) {
        super(that);
        this.schema = that.schema;
    }

    private GoodsSalesVenueSelector copy() {
        return new GoodsSalesVenueSelector(this);
    }

    @Override
    public h a() {
        return copy();
    }

    /**
     * Returns a new selector that shares the same schema, so clone never throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public g n() {
        return schema;
    }

    public GoodsSalesVenueSelector whereNoticeReceive(Boolean noticeReceive) {
        return (GoodsSalesVenueSelector) a(schema.noticeReceive, "=", noticeReceive);
    }

    public GoodsSalesVenueSelector whereConcertStageId(String concertStageId) {
        return (GoodsSalesVenueSelector) a(schema.concertStageId, "=", concertStageId);
    }

    public GoodsSalesVenueSelector whereSalesVenueId(String salesVenueId) {
        return (GoodsSalesVenueSelector) a(schema.salesVenueId, "=", salesVenueId);
    }

}
