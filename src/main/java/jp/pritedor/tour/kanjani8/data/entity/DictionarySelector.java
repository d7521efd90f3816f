package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Query builder over Dictionary rows. getSchema() returns the DictionarySchema passed at
 * construction.
 */
public final class DictionarySelector extends Deleter<Dictionary, DictionarySelector> {

    public final DictionarySchema schema;

    public DictionarySelector (OrmaConnection conn, DictionarySchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }
}
