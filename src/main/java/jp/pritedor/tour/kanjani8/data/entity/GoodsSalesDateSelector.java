/*
 * Builds Orma queries over GoodsSalesDate rows using the columns of the GoodsSalesDateSchema it is
 * constructed with. Each filter or ordering method passes one column from that schema to the base
 * Selector's where or orderBy, so calls can be chained.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrderSpec;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class GoodsSalesDateSelector extends Selector<GoodsSalesDate, GoodsSalesDateSelector> {

    final GoodsSalesDateSchema schema;

    public GoodsSalesDateSelector(OrmaConnection conn, GoodsSalesDateSchema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used only by copy(). It hands the base query state to super(that) and keeps the same schema
     * reference.
     */
    private GoodsSalesDateSelector(GoodsSalesDateSelector that) {
        super(that);
        this.schema = that.schema;
    }

    private GoodsSalesDateSelector copy() {
        return new GoodsSalesDateSelector(this);
    }

    /**
     * Overrides clone() so that it goes through the copy constructor and returns the concrete
     * selector type.
     */
    @Override
    public GoodsSalesDateSelector clone() {
        return copy();
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

    public GoodsSalesDateSelector whereSalesVenueId(String salesVenueId) {
        // Adds an equality condition on sales_venue_id; the cast narrows the base result back to
        // this selector type for chaining.
        return (GoodsSalesDateSelector) where(schema.salesVenueId, "=", salesVenueId);
    }

    public GoodsSalesDateSelector whereSalesScheduleId(String salesScheduleId) {
        return (GoodsSalesDateSelector) where(schema.salesScheduleId, "=", salesScheduleId);
    }

    public GoodsSalesDateSelector orderBySalesDate()
    {
        // Orders results by sales_date ascending, so earlier dates come first; that column is
        // indexed in the schema.
        return (GoodsSalesDateSelector) orderBy(new OrderSpec<GoodsSalesDate>(schema.salesDate, OrderSpec.ASC));
    }
}
