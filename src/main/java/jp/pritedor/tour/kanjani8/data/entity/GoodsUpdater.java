package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.i;

/**
 * Collects column values to update on the {@link Goods} table.
 */
@SuppressWarnings("all")
public final class GoodsUpdater extends i<Goods, GoodsUpdater> {

  final GoodsSchema schema;

  public GoodsUpdater(OrmaConnection conn, GoodsSchema schema) {
    super(conn);

    this.schema = schema;
  }

  /**
   * Keys are backquoted column names and must match GoodsSchema's CREATE TABLE. A later call for
   * the same column overwrites the earlier value.
   */
  public GoodsUpdater price(int value) {
    a.put("`price`", value);
    return this;
  }

  /**
   * A null is stored explicitly, so the update sets the column to SQL NULL rather than skipping
   * it.
   */
  public GoodsUpdater name(String value) {
    if (value != null){
      a.put("`name`", value);
    } else {
      a.putNull("`name`");
    }
    return this;
  }

  public GoodsUpdater soldoutFlag(boolean value) {
    a.put("`soldout_flag`", value);
    return this;
  }

  public GoodsUpdater sortOrderParent(int value) {
    a.put("`sort_order_parent`", value);
    return this;
  }

  public GoodsUpdater goodsCategoryId(String value) {
    if (value != null){
      a.put("`goods_category_id`", value);
    } else {
      a.putNull("`goods_category_id`");
    }
    return this;
  }

  public GoodsUpdater smartArFlag(boolean value) {
    a.put("`smart_ar_flag`", value);
    return this;
  }

  public GoodsUpdater sortOrderChild(int value) {
    a.put("`sort_order_child`", value);
    return this;
  }

  public GoodsUpdater description(String value) {
    if (value != null){
      a.put("`description`", value);
    } else {
      a.putNull("`description`");
    }
    return this;
  }

  public GoodsUpdater purchaseLimit(int value) {
    a.put("`purchase_limit`", value);
    return this;
  }

  public GoodsUpdater shortGoodsId(String value) {
    if (value != null){
      a.put("`short_goods_id`", value);
    } else {
      a.putNull("`short_goods_id`");
    }
    return this;
  }

  /**
   * No null branch here, unlike the nullable text setters. The column is NOT NULL.
   */
  public GoodsUpdater salesVenueId(String value) {
    a.put("`sales_venue_id`", value);
    return this;
  }

  /**
   * goods_id is the primary key, so this condition matches at most one row.
   */
  public GoodsUpdater whereGoodsId(String value) {
    return a(schema.goodsId, "=", value);
  }

  @Override
  public final g n() {
    return schema;
  }
}
