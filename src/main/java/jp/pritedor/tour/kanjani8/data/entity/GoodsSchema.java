/*
 * Describes the Goods table to the Orma library: column definitions, CREATE TABLE and index SQL,
 * INSERT text, and the mapping between Goods fields and SQLite rows. Writes go through
 * getInsertStatement and then bindArgs or convertToArgs, which fill the twelve placeholders in one
 * shared column order. Reads go through newModelFromCursor, which expects cursor columns in the
 * order given by getDefaultResultColumns. That positional order is the contract between all of
 * these methods. SCHEMA is the registered instance, and alias stays null, so no table alias is
 * ever produced.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

/**
 * Table definition of {@link Goods}.
 */
@SuppressWarnings("all")
public final class GoodsSchema implements Schema {
  /**
   * Built and registered when the class is first loaded; SCHEMA holds whatever Schemas.register
   * returns for the new instance.
   */
  public static final GoodsSchema SCHEMA = Schemas.register(new GoodsSchema());
  /**
   * Final and null, so getEscapedTableAlias always returns null.
   */
  private final String alias = null;

  /**
   * Primary key column. It is read into and written from Goods.id, not a field named goodsId, and
   * it sits last in the column order.
   */
  public final ColumnDef<Goods, String> goodsId = new ColumnDef<Goods, String>(this, "goods_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {};

  public final ColumnDef<Goods, String> name = new ColumnDef<Goods, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Columns declared with flag 0, like this one, are the ones getCreateTableStatement marks NOT
   * NULL, and the binders write them with no null branch.
   */
  public final ColumnDef<Goods, Integer> price = new ColumnDef<Goods, Integer>(this, "price", int.class, "INTEGER", 0) {};

  public final ColumnDef<Goods, String> goodsCategoryId = new ColumnDef<Goods, String>(this, "goods_category_id", String.class, "TEXT", ColumnDef.NULLABLE) {};

  public final ColumnDef<Goods, String> description = new ColumnDef<Goods, String>(this, "description", String.class, "TEXT", ColumnDef.NULLABLE) {};

  public final ColumnDef<Goods, Integer> sortOrderParent = new ColumnDef<Goods, Integer>(this, "sort_order_parent", int.class, "INTEGER", 0) {};

  public final ColumnDef<Goods, Integer> sortOrderChild = new ColumnDef<Goods, Integer>(this, "sort_order_child", int.class, "INTEGER", 0) {};

  public final ColumnDef<Goods, Integer> purchaseLimit = new ColumnDef<Goods, Integer>(this, "purchase_limit", int.class, "INTEGER", 0) {};

  public final ColumnDef<Goods, String> shortGoodsId = new ColumnDef<Goods, String>(this, "short_goods_id", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Booleans are stored as 1 or 0: bindArgs writes 1L for true, convertToArgs writes 1, and
   * newModelFromCursor turns any non-zero value back into true.
   */
  public final ColumnDef<Goods, Boolean> soldoutFlag = new ColumnDef<Goods, Boolean>(this, "soldout_flag", boolean.class, "BOOLEAN", 0) {};

  public final ColumnDef<Goods, Boolean> smartArFlag = new ColumnDef<Goods, Boolean>(this, "smart_ar_flag", boolean.class, "BOOLEAN", 0) {};

  /**
   * INDEXED, so getCreateIndexStatements emits a matching index. The column is also NOT NULL in
   * the CREATE TABLE text.
   */
  public final ColumnDef<Goods, String> salesVenueId = new ColumnDef<Goods, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.INDEXED) {};

  /**
   * Order here sets the positions used everywhere else: newModelFromCursor(Cursor) reads by index,
   * and the INSERT column list and both binders follow it. goods_id comes last. Reordering means
   * changing all four.
   */
  private final String[] columns = {
      name.getQualifiedName(),
      price.getQualifiedName(),
      goodsCategoryId.getQualifiedName(),
      description.getQualifiedName(),
      sortOrderParent.getQualifiedName(),
      sortOrderChild.getQualifiedName(),
      purchaseLimit.getQualifiedName(),
      shortGoodsId.getQualifiedName(),
      soldoutFlag.getQualifiedName(),
      smartArFlag.getQualifiedName(),
      salesVenueId.getQualifiedName(),
      goodsId.getQualifiedName()
  };

  /**
   * Delegates to the private constructor; the column fields are set by their initializers either
   * way.
   */
  public GoodsSchema() {
    this((byte) 0);
  }

  // The byte parameter only tells this constructor apart from the public one.
  private GoodsSchema(byte marker) {
  }

  @Override
  public final Class<Goods> getModelClass() {
    return Goods.class;
  }

  @Override
  public final Object newModelFromCursor(Cursor cursor) {
    Goods model = new Goods();
    // Indexes 0 to 11 follow the columns array. Nullable text columns check isNull first, so a SQL
    // NULL becomes a Java null.
    model.name = cursor.isNull(0) ? null : cursor.getString(0);
    model.price = cursor.getInt(1);
    model.goodsCategoryId = cursor.isNull(2) ? null : cursor.getString(2);
    model.description = cursor.isNull(3) ? null : cursor.getString(3);
    model.sortOrderParent = cursor.getInt(4);
    model.sortOrderChild = cursor.getInt(5);
    model.purchaseLimit = cursor.getInt(6);
    model.shortGoodsId = cursor.isNull(7) ? null : cursor.getString(7);
    // Example: a stored 1 gives 1 != 0, so soldoutFlag is true; a stored 0 gives false.
    model.soldoutFlag = cursor.getLong(8) != 0L;
    model.smartArFlag = cursor.getLong(9) != 0L;
    // sales_venue_id and goods_id are NOT NULL columns, so they are read without an isNull check.
    model.salesVenueId = cursor.getString(10);
    model.id = cursor.getString(11);
    return model;
  }

  @Override
  public final String getInsertStatement(int conflictAlgorithm, boolean replaceOnConflict) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    // Maps the algorithm code to SQLite's conflict clause. For example, 5 yields "INSERT OR
    // REPLACE INTO `Goods` ..." and 0 yields a plain INSERT; any value outside 0 to 5 throws.
    switch (conflictAlgorithm) {
      case 0:
        break;
      case 1:
        sb.append(" OR ROLLBACK");
        break;
      case 2:
        sb.append(" OR ABORT");
        break;
      case 3:
        sb.append(" OR FAIL");
        break;
      case 4:
        sb.append(" OR IGNORE");
        break;
      case 5:
        sb.append(" OR REPLACE");
        break;
      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
    }
    // Twelve placeholders in the same order as the columns array; bindArgs fills them with 1-based
    // indexes 1 to 12.
    sb.append(" INTO `Goods` (`name`,`price`,`goods_category_id`,`description`,`sort_order_parent`,`sort_order_child`,`purchase_limit`,`short_goods_id`,`soldout_flag`,`smart_ar_flag`,`sales_venue_id`,`goods_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    return sb.toString();
  }

  @Override
  public final void bindArgs(SQLiteStatement stmt, Object model, boolean includeAutoId) {
    Goods m = (Goods) model;
    // Nullable text fields bind NULL explicitly when the Java value is null; int fields are bound
    // as longs.
    if (m.name != null){
      stmt.bindString(1, m.name);
    }else {
      stmt.bindNull(1);
    }
    stmt.bindLong(2, m.price);
    if (m.goodsCategoryId != null){
      stmt.bindString(3, m.goodsCategoryId);
    }else {
      stmt.bindNull(3);
    }
    if (m.description != null){
      stmt.bindString(4, m.description);
    }else {
      stmt.bindNull(4);
    }
    stmt.bindLong(5, m.sortOrderParent);
    stmt.bindLong(6, m.sortOrderChild);
    stmt.bindLong(7, m.purchaseLimit);
    if (m.shortGoodsId != null){
      stmt.bindString(8, m.shortGoodsId);
    }else {
      stmt.bindNull(8);
    }
    // true binds 1 and false binds 0.
    stmt.bindLong(9, m.soldoutFlag ? 1L : 0L);
    stmt.bindLong(10, m.smartArFlag ? 1L : 0L);
    // No null branch for these two NOT NULL columns; convertToArgs throws IllegalArgumentException
    // when either is null.
    stmt.bindString(11, m.salesVenueId);
    stmt.bindString(12, m.id);
  }

  @Override
  public final Object[] convertToArgs(Object model, boolean includeAutoId) {
    Goods m = (Goods) model;
    // Same twelve positions as bindArgs, but 0-based. A null nullable field leaves its slot at the
    // array default of null.
    Object[] ret = new Object[12];
    if (m.name != null){
      ret[0] = m.name;
    }
    ret[1] = m.price;
    if (m.goodsCategoryId != null){
      ret[2] = m.goodsCategoryId;
    }
    if (m.description != null){
      ret[3] = m.description;
    }
    ret[4] = m.sortOrderParent;
    ret[5] = m.sortOrderChild;
    ret[6] = m.purchaseLimit;
    if (m.shortGoodsId != null){
      ret[7] = m.shortGoodsId;
    }
    // Booleans become Integer 1 or 0 here, matching the 1L/0L written by bindArgs.
    ret[8] = m.soldoutFlag ? 1 : 0;
    ret[9] = m.smartArFlag ? 1 : 0;
    // Unlike the nullable fields, a null here throws, so no argument array is returned with this
    // slot empty.
    if (m.salesVenueId != null){
      ret[10] = m.salesVenueId;
    }else {
      throw new IllegalArgumentException("Goods.venueId must not be null, or use @Nullable to declare it as NULL");
    }
    if (m.id != null){
      ret[11] = m.id;
    }else {
      throw new IllegalArgumentException("Goods.id must not be null, or use @Nullable to declare it as NULL");
    }
    return ret;
  }

  @Override
  public final String getTableName() {
    return "Goods";
  }

  @Override
  public final String getEscapedTableName() {
    return "`Goods`";
  }

  @Override
  public final String getEscapedTableAlias() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override
  public final String getSelectFromTableClause() {
    return "`Goods`";
  }

  @Override
  public final String[] getDefaultResultColumns() {
    // Returns the field's array itself, the same order newModelFromCursor reads by index.
    return columns;
  }

  /**
   * The NOT NULL columns are the primitive fields plus sales_venue_id, and goods_id is the primary
   * key. Keep this in step with the binders and newModelFromCursor(Cursor).
   */
  @Override
  public final String getCreateTableStatement() {
    return "CREATE TABLE `Goods` (`name` TEXT , `price` INTEGER NOT NULL, `goods_category_id` TEXT , `description` TEXT , `sort_order_parent` INTEGER NOT NULL, `sort_order_child` INTEGER NOT NULL, `purchase_limit` INTEGER NOT NULL, `short_goods_id` TEXT , `soldout_flag` BOOLEAN NOT NULL, `smart_ar_flag` BOOLEAN NOT NULL, `sales_venue_id` TEXT NOT NULL, `goods_id` TEXT PRIMARY KEY)";
  }

  @Override
  public final List<String> getCreateIndexStatements() {
    // One index, on sales_venue_id, matching the INDEXED flag on that column;
    // GoodsSelector.salesVenueId filters on this column.
    return Arrays.asList("CREATE INDEX `index_sales_venue_id_on_Goods` ON `Goods` (`sales_venue_id`)");
  }
}
