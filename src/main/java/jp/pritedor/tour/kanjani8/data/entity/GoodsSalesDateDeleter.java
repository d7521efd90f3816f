/*
 * Builds DELETE statements for the GoodsSalesDate table. OrmaDatabase.deleteFromGoodsSalesDate
 * creates it with the connection and GoodsSalesDateSchema.INSTANCE, and getSchema returns that
 * schema to the Deleter base.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * {@code DELETE FROM GoodsSalesDate}
 */
public final class GoodsSalesDateDeleter extends Deleter<GoodsSalesDate, GoodsSalesDateDeleter> {

    public final GoodsSalesDateSchema schema;

    public GoodsSalesDateDeleter(OrmaConnection connection, GoodsSalesDateSchema schema) {
        super(connection);
        this.schema = schema;
    }


    @Override
    public Schema getSchema() {
        return schema;
    }
}
