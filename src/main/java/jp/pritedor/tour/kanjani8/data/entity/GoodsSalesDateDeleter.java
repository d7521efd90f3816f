package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * {@code DELETE FROM GoodsSalesDate}
 */
public final class GoodsSalesDateDeleter extends c_2<GoodsSalesDate, GoodsSalesDateDeleter> {

    public final GoodsSalesDateSchema schema;

    /**
     * Created by OrmaDatabase.deleteFromGoodsSalesDate() with GoodsSalesDateSchema.INSTANCE; each
     * call yields a new deleter.
     */
    public GoodsSalesDateDeleter(OrmaConnection connection, GoodsSalesDateSchema schema) {
        super(connection);
        this.schema = schema;
    }


    @Override
    public com.github.gfx.android.orma.g n() {
        return schema;
    }
}
