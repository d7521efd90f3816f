package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.h;

/**
 * Query conditions on the {@link Goods} table.
 */
@SuppressWarnings("all")
public final class GoodsSelector extends h {

  final GoodsSchema schema;

  public GoodsSelector(OrmaConnection conn, GoodsSchema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * The copy shares the same schema, so a() and clone() return a separate selector over the same
   * table.
   */
  private GoodsSelector(GoodsSelector that) {
    super(that);
    this.schema = that.schema;
  }

  private GoodsSelector duplicate() {
    return new GoodsSelector(this);
  }

  @Override
  public final h a() {
    return duplicate();
  }

  /**
   * Adds an equality condition. The cast relies on a(...) returning this selector type.
   */
  public final GoodsSelector salesVenueId(String value) {
    return (GoodsSelector) a(schema.salesVenueId, "=", value);
  }

  public final GoodsSelector goodsId(String value) {
    return (GoodsSelector) a(schema.goodsId, "=", value);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return duplicate();
  }

  @Override
  public final g n() {
    return schema;
  }
}
