/*
 * Builds DELETE statements for the GoodsImage table, whose rows are CategoryData objects.
 * OrmaDatabase.deleteFromGoodsImage creates it with a connection and GoodsImageSchema.INSTANCE,
 * and getSchema returns that schema to the Deleter base.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * {@code DELETE FROM GoodsImage}
 */
public final class GoodsImageDeleter extends Deleter<CategoryData, GoodsImageDeleter> {

    public final GoodsImageSchema schema;

    public GoodsImageDeleter(OrmaConnection connection, GoodsImageSchema schema) {
        super(connection);
        this.schema = schema;
    }


    @Override
    public Schema getSchema() {
        return schema;
    }
}
