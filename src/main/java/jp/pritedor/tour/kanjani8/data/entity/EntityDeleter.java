package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes Goods rows using the GoodsSchema passed to the constructor, which getSchema() returns.
 */
public final class EntityDeleter extends Deleter<Goods, EntityDeleter> {

    public final GoodsSchema schema;

    public EntityDeleter(OrmaConnection conn, GoodsSchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }
}
