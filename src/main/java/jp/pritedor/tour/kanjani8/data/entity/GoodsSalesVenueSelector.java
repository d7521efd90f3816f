/*
 * Builds Orma queries over GoodsSalesVenue rows. Each where method adds an equality condition on
 * one column from the GoodsSalesVenueSchema given at construction, returning the selector type so
 * that calls can be chained. clone() goes through a private copy constructor.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class GoodsSalesVenueSelector extends Selector<GoodsSalesVenue, GoodsSalesVenueSelector> {

    final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueSelector(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Passes the base query state to super(that) and shares the same schema instance.
     */
    private GoodsSalesVenueSelector(GoodsSalesVenueSelector that) {
        super(that);
        this.schema = that.schema;
    }

    private GoodsSalesVenueSelector copy() {
        return new GoodsSalesVenueSelector(this);
    }

    @Override
    public GoodsSalesVenueSelector clone() {
        return copy();
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

    public GoodsSalesVenueSelector whereNoticeReceive(Boolean noticeReceive) {
        // Filters on notice_receive. The column is indexed in the schema, so looking up venues by
        // their notification setting can use that index.
        return (GoodsSalesVenueSelector) where(schema.noticeReceive, "=", noticeReceive);
    }

    public GoodsSalesVenueSelector whereConcertStageId(String concertStageId) {
        return (GoodsSalesVenueSelector) where(schema.concertStageId, "=", concertStageId);
    }

    public GoodsSalesVenueSelector whereSalesVenueId(String salesVenueId) {
        return (GoodsSalesVenueSelector) where(schema.salesVenueId, "=", salesVenueId);
    }

}
