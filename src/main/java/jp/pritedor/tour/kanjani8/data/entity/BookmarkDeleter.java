package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.g;

/**
 * Deletes rows from the {@link Bookmark} table.
 */
@SuppressWarnings("all")
public final class BookmarkDeleter extends c_2<Bookmark, BookmarkDeleter> {

  public final QRCodeGoodsSchema schema;

  public BookmarkDeleter(OrmaConnection conn, QRCodeGoodsSchema schema) {
    super(conn);

    this.schema = schema;
  }

  /**
   * Adds an equality condition on schema.idColumn. The table comes from the schema passed to the
   * constructor.
   */
  public final BookmarkDeleter whereId(long value) {
    return a(schema.idColumn, "=", value);
  }

  @Override
  public final g n() {
    return schema;
  }
}
