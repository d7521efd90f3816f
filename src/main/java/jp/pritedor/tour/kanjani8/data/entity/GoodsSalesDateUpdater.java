/*
 * Collects column values for an Orma UPDATE on GoodsSalesDate. Each setter writes one
 * backtick-quoted column name into the inherited contents map and returns this, so several setters
 * can be chained before the base Updater runs the statement. Setters for primitive types put the
 * value as given, while setters taking boxed types turn null into an explicit SQL NULL.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsSalesDateUpdater extends Updater<GoodsSalesDate, GoodsSalesDateUpdater> {
    public final GoodsSalesDateSchema schema;

    public GoodsSalesDateUpdater(OrmaConnection conn, GoodsSalesDateSchema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The key carries backticks to match the quoted column names used in the schema's SQL.
     */
    public GoodsSalesDateUpdater setSalesDate(long value) {
        contents.put("`sales_date`", value);
        return this;
    }

    public GoodsSalesDateUpdater setGroupId(Integer value) {
        // A null argument is stored with putNull, so the update sets group_id to SQL NULL; that
        // column has no NOT NULL in the create statement.
        if (value == null) {
            contents.putNull("`group_id`");
        } else {
            contents.put("`group_id`", value);
        }
        return this;
    }

    public GoodsSalesDateUpdater setOpeningTime(Long value) {
        if (value == null) {
            contents.putNull("`opening_time`");
        } else {
            contents.put("`opening_time`", value);
        }
        return this;
    }

    public GoodsSalesDateUpdater setSalesVenueId(String value) {
        contents.put("`sales_venue_id`", value);
        return this;
    }

    /**
     * The Java boolean is put directly under presales_flag instead of being converted to 1/0 by
     * hand as in the schema's bind code.
     */
    public GoodsSalesDateUpdater setPresalesFlag(boolean value) {
        contents.put("`presales_flag`", value);
        return this;
    }

    public GoodsSalesDateUpdater setStartCheckinTime(long value) {
        contents.put("`start_checkin_time`", value);
        return this;
    }

    /**
     * Same null handling as setGroupId. A null ends the sales_endtime and leaves the column NULL.
     */
    public GoodsSalesDateUpdater setSalesEndtime(Long value) {
        if (value == null) {
            contents.putNull("`sales_endtime`");
        } else {
            contents.put("`sales_endtime`", value);
        }
        return this;
    }

    public GoodsSalesDateUpdater setEndCheckinTime(long value) {
        contents.put("`end_checkin_time`", value);
        return this;
    }

    public GoodsSalesDateUpdater setSalesStarttime(long value) {
        contents.put("`sales_starttime`", value);
        return this;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

}
