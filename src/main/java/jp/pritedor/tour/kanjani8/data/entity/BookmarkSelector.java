/*
 * Deleter over Bookmark2 rows whose table description is the GoodsCategorySchema given at
 * construction. The class adds no query methods of its own, so everything beyond getSchema() comes
 * from Deleter.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Selects Bookmark2 rows, while getSchema() returns a GoodsCategorySchema.
 */
public final class BookmarkSelector extends Deleter<Bookmark2, BookmarkSelector> {

    public final GoodsCategorySchema schema;

    public BookmarkSelector (OrmaConnection conn, GoodsCategorySchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }
}
