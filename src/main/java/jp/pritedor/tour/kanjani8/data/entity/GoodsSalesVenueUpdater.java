/*
 * Collects values for an Orma UPDATE on GoodsSalesVenue rows. Setters write backtick-quoted column
 * names into the inherited contents map, and whereSalesVenueId narrows the update by primary key.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsSalesVenueUpdater extends Updater<GoodsSalesVenue, GoodsSalesVenueUpdater> {

    final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueUpdater(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    public GoodsSalesVenueUpdater setNoticeReceive(Boolean value) {
        contents.put("`notice_receive`", value);
        return this;
    }

    public GoodsSalesVenueUpdater setName(String value) {
        // A null name is stored with putNull so the column becomes SQL NULL; name is the table's
        // only nullable column.
        if (value == null) {
            contents.putNull("`name`");
        } else {
            contents.put("`name`", value);
        }
        return this;
    }

    public GoodsSalesVenueUpdater setConcertStageId(String value) {
        contents.put("`concert_stage_id`", value);
        return this;
    }    

    /**
     * Adds an equality condition on the sales_venue_id primary key, so at most one row matches a
     * given id.
     */
    public GoodsSalesVenueUpdater whereSalesVenueId(String salesVenueId) {
        return where(schema.salesVenueId, "=", salesVenueId);
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

}
