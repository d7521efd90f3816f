package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.g;

/**
 * Deletes GoodsSalesVenue rows; n() returns the schema this deleter was constructed with.
 */
public final class GoodsSalesVenueDeleter extends c_2<GoodsSalesVenue, GoodsSalesVenueDeleter> {

    public final GoodsSalesVenueSchema schema;

    public GoodsSalesVenueDeleter(OrmaConnection conn, GoodsSalesVenueSchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public g n() {
        return schema;
    }
}
