/*
 * Maps CreditCard to the CreditCard SQLite table for Orma. Five data columns, all nullable, appear
 * in one fixed order in columnNames, the cursor positions of newModelFromCursor, the INSERT list
 * with bindArgs, and convertToArgs, so none of the write paths throws on missing values.
 * lastUpdateDate is kept as an INTEGER of milliseconds from Date.getTime() and rebuilt with new
 * Date.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CreditCardSchema
  implements Schema
{
  public final static CreditCardSchema INSTANCE = Schemas.register(new CreditCardSchema());

  /**
   * _rowid_ is SQLite's built-in row id, so it appears in no column list, insert or create
   * statement; SQLite assigns it on insert.
   */
  public final ColumnDef<CreditCard, Long> rowId = new ColumnDef<CreditCard, Long>(this, "_rowid_", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) { };

  public final ColumnDef<CreditCard, String> kaiinId = new ColumnDef<CreditCard, String>(this, "kaiinId", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<CreditCard, String> cardNumber = new ColumnDef<CreditCard, String>(this, "cardNumber", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<CreditCard, String> expirationDate = new ColumnDef<CreditCard, String>(this, "expirationDate", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<CreditCard, String> kaiinStatus = new ColumnDef<CreditCard, String>(this, "kaiinStatus", String.class, "TEXT", ColumnDef.NULLABLE) { };

  /**
   * A Date column stored as INTEGER: writes use getTime() and reads wrap the long in new Date, so
   * a Date of 1500 ms stores 1500 and reads back equal.
   */
  public final ColumnDef<CreditCard, Date> lastUpdateDate = new ColumnDef<CreditCard, Date>(this, "lastUpdateDate", Date.class, "INTEGER", ColumnDef.NULLABLE) { };


  private final String tableAlias = null;

  private final String[] columnNames;

  {
    // Order here fixes the cursor positions 0 to 4 read in newModelFromCursor; all ColumnDef
    // fields above are built before this initializer runs.
    columnNames = new String[]{kaiinId.getQualifiedName(), cardNumber.getQualifiedName(), expirationDate.getQualifiedName(), kaiinStatus.getQualifiedName(), lastUpdateDate.getQualifiedName()};
  }

  public CreditCardSchema() {
  }

  @Override
  public final Class<CreditCard> getModelClass() {
    return CreditCard.class;
  }

  @Override
  public final  Object newModelFromCursor(Cursor cursor) {
    CreditCard model = new CreditCard();
    model.kaiinId = cursor.isNull(0) ? null : cursor.getString(0);
    model.cardNumber = cursor.isNull(1) ? null : cursor.getString(1);
    model.expirationDate = cursor.isNull(2) ? null : cursor.getString(2);
    model.kaiinStatus = cursor.isNull(3) ? null : cursor.getString(3);
    // The isNull check keeps a missing time as null rather than a Date built from the column.
    model.lastUpdateDate = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    return model;
  }

  @Override
  public final String getInsertStatement(int onConflict, boolean withRowid) {
    final StringBuilder query = new StringBuilder();
    query.append("INSERT");
    // Conflict codes 0 to 5 map to no clause or to OR ROLLBACK, ABORT, FAIL, IGNORE, REPLACE; any
    // other code throws.
    switch (onConflict) {
      case 0:
        // no conflict clause
        break;

      case 1:
        query.append(" OR ROLLBACK");
        break;

      case 2:
        query.append(" OR ABORT");
        break;

      case 3:
        query.append(" OR FAIL");
        break;

      case 4:
        query.append(" OR IGNORE");
        break;

      case 5:
        query.append(" OR REPLACE");
        break;

      default:
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
    }
    // Five placeholders in the same order bindArgs fills them; _rowid_ is left for SQLite to
    // assign.
    query.append(" INTO `CreditCard` (`kaiinId`,`cardNumber`,`expirationDate`,`kaiinStatus`,`lastUpdateDate`) VALUES (?,?,?,?,?)");
    return query.toString();
  }

  @Override
  public final void bindArgs(SQLiteStatement stmt, final Object modelObject , boolean withRowid) {
    final CreditCard model = (CreditCard) modelObject;

    // Positions start at 1 and each branch advances once, so binding ends with index 6; every
    // column takes bindNull when its field is null.
    int index = 1;
        if (model.kaiinId != null) {
        stmt.bindString(index++, model.kaiinId);
      }else {
        stmt.bindNull(index++);
      }
        if (model.cardNumber != null) {
        stmt.bindString(index++, model.cardNumber);
      }else {
        stmt.bindNull(index++);
      }
        if (model.expirationDate != null) {
        stmt.bindString(index++, model.expirationDate);
      }else {
        stmt.bindNull(index++);
      }
        if (model.kaiinStatus != null) {
        stmt.bindString(index++, model.kaiinStatus);
      }else {
        stmt.bindNull(index++);
      }
        // The time is bound as milliseconds, the same value convertToArgs places in slot 4.
        if (model.lastUpdateDate != null) {
        stmt.bindLong(index++, model.lastUpdateDate.getTime());
      }else {
        stmt.bindNull(index++);
      }
  }

  @Override
  public final Object[] convertToArgs(final Object modelObject, boolean withRowid) {
    final CreditCard model = (CreditCard) modelObject;

    // Slots stay null for null fields; no check throws, since every column is nullable.
    Object[] result = new Object[5];
    if (model.kaiinId != null) {
      result[0] = model.kaiinId;
    }
    if (model.cardNumber != null) {
      result[1] = model.cardNumber;
    }
    if (model.expirationDate != null) {
      result[2] = model.expirationDate;
    }
    if (model.kaiinStatus != null) {
      result[3] = model.kaiinStatus;
    }
    if (model.lastUpdateDate != null) {
      result[4] = model.lastUpdateDate.getTime();
    }
    return result;
  }

  @Override
  public final String getTableName() {
    return "CreditCard";
  }

  @Override
  public final String getEscapedTableName() {
    return "`CreditCard`";
  }

  @Override
  public final String getEscapedTableAlias() {
    return tableAlias != null ? ("`" + tableAlias + "`") : null;
  }

  @Override
  public final String getSelectFromTableClause() {
    return "`CreditCard`";
  }

  @Override
  public final String[] getDefaultResultColumns() {
    // Returns the shared array itself, not a copy.
    return columnNames;
  }

  @Override
  public final String getCreateTableStatement() {
    // No column carries NOT NULL or a declared key; rows are identified only by the implicit
    // rowid.
    return "CREATE TABLE `CreditCard` (`kaiinId` TEXT , `cardNumber` TEXT , `expirationDate` TEXT , `kaiinStatus` TEXT , `lastUpdateDate` INTEGER )";
  }

  @Override
  public final List<String> getCreateIndexStatements() {
    return Collections.emptyList();
  }
}
