/*
 * Collects new column values for an UPDATE on the Goods table. Each setter stores one value in the
 * inherited contents under its backtick-quoted column name and returns this, so calls chain.
 * whereGoodsId narrows the update to the row with that primary key. No setter writes goods_id
 * itself.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * Collects column values to update on the {@link Goods} table.
 */
@SuppressWarnings("all")
public final class GoodsUpdater extends Updater<Goods, GoodsUpdater> {

  final GoodsSchema schema;

  public GoodsUpdater(OrmaConnection conn, GoodsSchema schema) {
    super(conn);

    this.schema = schema;
  }

  public GoodsUpdater price(int value) {
    // Primitive setters store the value as is; there is no null case to handle.
    contents.put("`price`", value);
    return this;
  }

  public GoodsUpdater name(String value) {
    // Nullable text columns get an explicit NULL through putNull when given null, so passing null
    // clears the stored value.
    if (value != null){
      contents.put("`name`", value);
    } else {
      contents.putNull("`name`");
    }
    return this;
  }

  public GoodsUpdater soldoutFlag(boolean value) {
    contents.put("`soldout_flag`", value);
    return this;
  }

  public GoodsUpdater sortOrderParent(int value) {
    contents.put("`sort_order_parent`", value);
    return this;
  }

  public GoodsUpdater goodsCategoryId(String value) {
    if (value != null){
      contents.put("`goods_category_id`", value);
    } else {
      contents.putNull("`goods_category_id`");
    }
    return this;
  }

  public GoodsUpdater smartArFlag(boolean value) {
    contents.put("`smart_ar_flag`", value);
    return this;
  }

  public GoodsUpdater sortOrderChild(int value) {
    contents.put("`sort_order_child`", value);
    return this;
  }

  public GoodsUpdater description(String value) {
    if (value != null){
      contents.put("`description`", value);
    } else {
      contents.putNull("`description`");
    }
    return this;
  }

  public GoodsUpdater purchaseLimit(int value) {
    contents.put("`purchase_limit`", value);
    return this;
  }

  public GoodsUpdater shortGoodsId(String value) {
    if (value != null){
      contents.put("`short_goods_id`", value);
    } else {
      contents.putNull("`short_goods_id`");
    }
    return this;
  }

  public GoodsUpdater salesVenueId(String value) {
    // The column is NOT NULL in GoodsSchema, and this setter has no putNull branch, unlike the
    // nullable text setters.
    contents.put("`sales_venue_id`", value);
    return this;
  }

  public GoodsUpdater whereGoodsId(String value) {
    // Filters on the goods_id primary key, so at most one row matches.
    return where(schema.goodsId, "=", value);
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
