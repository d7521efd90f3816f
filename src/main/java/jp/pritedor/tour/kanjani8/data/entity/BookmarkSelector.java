package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * Selects Bookmark2 rows, while n() returns a GoodsCategorySchema.
 */
public final class BookmarkSelector extends c_2<Bookmark2, BookmarkSelector> {

    public final GoodsCategorySchema schema;

    public BookmarkSelector (OrmaConnection conn, GoodsCategorySchema schema) {
        super(conn);
        this.schema = schema;
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }
}
