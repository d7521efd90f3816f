package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.e;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.h;

/**
 * Query builder for GoodsSalesDate rows. Each where or orderBy method casts the result back to
 * this type so that calls can be chained.
 */
public final class GoodsSalesDateSelector extends h {

    final GoodsSalesDateSchema schema;

    public GoodsSalesDateSelector(OrmaConnection conn, GoodsSalesDateSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private GoodsSalesDateSelector(GoodsSalesDateSelector that) {
        super(that);
        this.schema = that.schema;
    }

    private GoodsSalesDateSelector copy() {
        return new GoodsSalesDateSelector(this);
    }

    @Override
    public h a() {
        return copy();
    }

    /**
     * Returns a new selector that shares the same schema instead of using Object.clone, so no
     * CloneNotSupportedException is thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public g n() {
        return schema;
    }

    public GoodsSalesDateSelector whereSalesVenueId(String salesVenueId) {
        return (GoodsSalesDateSelector) a(schema.salesVenueId, "=", salesVenueId);
    }

    public GoodsSalesDateSelector whereSalesScheduleId(String salesScheduleId) {
        return (GoodsSalesDateSelector) a(schema.salesScheduleId, "=", salesScheduleId);
    }

    public GoodsSalesDateSelector orderBySalesDate()
    {
        return (GoodsSalesDateSelector) a(new e<GoodsSalesDate>(schema.salesDate, e.a));
    }
}
