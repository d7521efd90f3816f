package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * {@code DELETE FROM GoodsImage}
 */
public final class GoodsImageDeleter extends c_2<CategoryData, GoodsImageDeleter> {

    public final GoodsImageSchema schema;

    /**
     * OrmaDatabase.deleteFromGoodsImage() passes GoodsImageSchema.INSTANCE here; each call yields
     * a new deleter.
     */
    public GoodsImageDeleter(OrmaConnection connection, GoodsImageSchema schema) {
        super(connection);
        this.schema = schema;
    }


    @Override
    public com.github.gfx.android.orma.g n() {
        return schema;
    }
}
