/*
 * Describes the Information table to Orma and converts between Information objects and rows.
 * Columns are kept in the order message, insertDate, id, and the INSERT text, both binders and
 * newModelFromCursor all rely on that positional order. The table has no indexes and no alias.
 * Only id, the primary key, and the NOT NULL insertDate constrain rows.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.Schema;

import java.util.Collections;
import java.util.List;

/**
 * Table definition of {@link Information}.
 */
@SuppressWarnings("all")
public final class InformationSchema implements Schema {
  public static final InformationSchema SCHEMA = Schemas.register(new InformationSchema());
  private final String alias = null;

  /**
   * Primary key; newModelFromCursor fills the package-private Information.id from it.
   */
  public final ColumnDef<Information, String> id = new ColumnDef<Information, String>(this, "id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {};

  public final ColumnDef<Information, String> message = new ColumnDef<Information, String>(this, "message", String.class, "TEXT", ColumnDef.NULLABLE) {};

  /**
   * Stored as INTEGER NOT NULL; InformationSelector.orderByInsertDate sorts on it in descending
   * order.
   */
  public final ColumnDef<Information, Long> insertDate = new ColumnDef<Information, Long>(this, "insertDate", long.class, "INTEGER", 0) {};

  /**
   * The order fixes the cursor indexes: message is 0, insertDate 1, id 2. The INSERT column list
   * and both binders use the same order.
   */
  private final String[] columns = {
      message.getQualifiedName(),
      insertDate.getQualifiedName(),
      id.getQualifiedName()
  };

  public InformationSchema() {
    this((byte) 0);
  }

  // The byte parameter only tells this constructor apart from the public one.
  private InformationSchema(byte marker) {
  }

  @Override
  public final Class<Information> getModelClass() {
    return Information.class;
  }

  @Override
  public final Object newModelFromCursor(Cursor cursor) {
    Information model = new Information();
    // A SQL NULL message becomes null; insertDate and id are NOT NULL columns and are read
    // directly.
    model.message = cursor.isNull(0) ? null : cursor.getString(0);
    model.insertDate = cursor.getLong(1);
    model.id = cursor.getString(2);
    return model;
  }

  @Override
  public final String getInsertStatement(int conflictAlgorithm, boolean replaceOnConflict) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    // Codes 0 to 5 pick the conflict clause; for example, 4 gives "INSERT OR IGNORE INTO
    // `Information` ...". Any other value throws IllegalArgumentException.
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
    sb.append(" INTO `Information` (`message`,`insertDate`,`id`) VALUES (?,?,?)");
    return sb.toString();
  }

  @Override
  public final void bindArgs(SQLiteStatement stmt, Object model, boolean includeAutoId) {
    Information m = (Information) model;
    if (m.message != null){
      stmt.bindString(1, m.message);
    }else {
      stmt.bindNull(1);
    }
    stmt.bindLong(2, m.insertDate);
    // id has no null branch here; convertToArgs throws for a null id instead.
    stmt.bindString(3, m.id);
  }

  @Override
  public final Object[] convertToArgs(Object model, boolean includeAutoId) {
    Information m = (Information) model;
    // Slots 0 to 2 match the placeholders. A null message leaves slot 0 null, and insertDate is
    // boxed to Long.
    Object[] ret = new Object[3];
    if (m.message != null){
      ret[0] = m.message;
    }
    ret[1] = m.insertDate;
    if (m.id != null){
      ret[2] = m.id;
    }else {
      throw new IllegalArgumentException("Information.id must not be null, or use @Nullable to declare it as NULL");
    }
    return ret;
  }

  @Override
  public final String getTableName() {
    return "Information";
  }

  @Override
  public final String getEscapedTableName() {
    return "`Information`";
  }

  @Override
  public final String getEscapedTableAlias() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override
  public final String getSelectFromTableClause() {
    return "`Information`";
  }

  @Override
  public final String[] getDefaultResultColumns() {
    return columns;
  }

  @Override
  public final String getCreateTableStatement() {
    return "CREATE TABLE `Information` (`message` TEXT , `insertDate` INTEGER NOT NULL, `id` TEXT PRIMARY KEY)";
  }

  @Override
  public final List<String> getCreateIndexStatements() {
    // No column is declared INDEXED, so there are no index statements.
    return Collections.emptyList();
  }
}
