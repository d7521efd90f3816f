package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes GoodsSalesVenue rows; getSchema() returns the schema this deleter was constructed with.
 */
public final class GoodsSalesVenueDeleter extends Deleter<GoodsSalesVenue, GoodsSalesVenueDeleter> {

    public final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueDeleter(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }
}
