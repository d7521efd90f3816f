package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * Query builder over Dictionary rows. n() returns the DictionarySchema passed at construction.
 */
public final class DictionarySelector extends c_2<Dictionary, DictionarySelector> {

    public final DictionarySchema schema;

    public DictionarySelector (OrmaConnection conn, DictionarySchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }
}
