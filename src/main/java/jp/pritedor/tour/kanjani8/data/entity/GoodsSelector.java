package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Query conditions on the {@link Goods} table.
 */
@SuppressWarnings("all")
public final class GoodsSelector extends Selector<Goods, GoodsSelector> {

  final GoodsSchema schema;

  public GoodsSelector(OrmaConnection conn, GoodsSchema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * The copy shares the same schema, so clone() returns a separate selector over the same
   * table.
   */
  private GoodsSelector(GoodsSelector that) {
    super(that);
    this.schema = that.schema;
  }

  private GoodsSelector duplicate() {
    return new GoodsSelector(this);
  }

  /**
   * Adds an equality condition. The cast relies on where(...) returning this selector type.
   */
  public final GoodsSelector salesVenueId(String value) {
    return (GoodsSelector) where(schema.salesVenueId, "=", value);
  }

  public final GoodsSelector goodsId(String value) {
    return (GoodsSelector) where(schema.goodsId, "=", value);
  }

  @Override
  public final GoodsSelector clone() {
    return duplicate();
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
