/*
 * Delete builder that keeps the schema passed in. whereId adds an equality condition on that
 * schema's idColumn, and getSchema returns the same schema to the Deleter base class.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes rows from the {@link Bookmark} table.
 */
@SuppressWarnings("all")
public final class BookmarkDeleter extends Deleter<Bookmark, BookmarkDeleter> {

  public final QRCodeGoodsSchema schema;

  public BookmarkDeleter(OrmaConnection conn, QRCodeGoodsSchema schema) {
    super(conn);

    this.schema = schema;
  }

  public final BookmarkDeleter whereId(long value) {
    return where(schema.idColumn, "=", value);
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
