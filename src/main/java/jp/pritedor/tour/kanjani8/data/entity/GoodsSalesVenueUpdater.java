package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.i;

public final class GoodsSalesVenueUpdater extends i<GoodsSalesVenue, GoodsSalesVenueUpdater> {

    final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueUpdater(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * notice_receive is NOT NULL and, unlike in setName, there is no null branch here, so value
     * must be non-null.
     */
    public GoodsSalesVenueUpdater setNoticeReceive(Boolean value) {
        a.put("`notice_receive`", value);
        return this;
    }

    /**
     * name is the only nullable column, so a null argument writes an explicit NULL.
     */
    public GoodsSalesVenueUpdater setName(String value) {
        if (value == null) {
            a.putNull("`name`");
        } else {
            a.put("`name`", value);
        }
        return this;
    }

    public GoodsSalesVenueUpdater setConcertStageId(String value) {
        a.put("`concert_stage_id`", value);
        return this;
    }    

    public GoodsSalesVenueUpdater whereSalesVenueId(String salesVenueId) {
        return a(schema.salesVenueId, "=", salesVenueId);
    }

    @Override
    public g n() {
        return schema;
    }

}
