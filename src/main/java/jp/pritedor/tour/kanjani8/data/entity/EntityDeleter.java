package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.g;

/**
 * Deletes Goods rows using the GoodsSchema passed to the constructor, which n() returns.
 */
public final class EntityDeleter extends c_2<Goods, EntityDeleter> {

    public final GoodsSchema schema;

    public EntityDeleter(OrmaConnection conn, GoodsSchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public g n() {
        return schema;
    }
}
