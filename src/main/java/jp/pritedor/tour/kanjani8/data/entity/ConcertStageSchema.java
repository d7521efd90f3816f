/*
 * Maps ConcertStage to the ConcertStage SQLite table for the Orma library. Eighteen columns are
 * declared as ColumnDef fields, and four places must list them in one shared order: columnNames,
 * the cursor positions read by newModelFromCursor, the INSERT column list with bindArgs, and the
 * array from convertToArgs; the create statement fixes each column's type and NOT NULL rule.
 * Reading goes cursor to a new model field by field, writing goes model to statement or argument
 * array, with null values in NOT NULL string columns rejected by exception.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class ConcertStageSchema
  implements Schema
{
  /**
   * The single shared instance, created at class load and passed through Schemas.register; the
   * field keeps whatever that call returns.
   */
  public final static ConcertStageSchema INSTANCE = Schemas.register(new ConcertStageSchema());

  /**
   * Columns flagged NULLABLE get no NOT NULL in the create statement and are read and bound with
   * explicit null checks; flag 0 yields NOT NULL.
   */
  public final ColumnDef<ConcertStage, String> tourTitle = new ColumnDef<ConcertStage, String>(this, "tour_title", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<ConcertStage, String> tourId = new ColumnDef<ConcertStage, String>(this, "tour_id", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<ConcertStage, Long> startDatetime = new ColumnDef<ConcertStage, Long>(this, "start_datetime", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> endDatetime = new ColumnDef<ConcertStage, Long>(this, "end_datetime", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> publishStartDatetime = new ColumnDef<ConcertStage, Long>(this, "publish_start_datetime", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> publishEndDatetime = new ColumnDef<ConcertStage, Long>(this, "publish_end_datetime", long.class, "INTEGER", 0) { };

  /**
   * Flag 0 on a String column makes foreground_color NOT NULL: convertToArgs throws on a null
   * value and bindArgs passes it straight to bindString.
   */
  public final ColumnDef<ConcertStage, String> foregroundColor = new ColumnDef<ConcertStage, String>(this, "foreground_color", String.class, "TEXT", 0) { };

  public final ColumnDef<ConcertStage, String> backgroundColor = new ColumnDef<ConcertStage, String>(this, "background_color", String.class, "TEXT", 0) { };

  public final ColumnDef<ConcertStage, String> beforeImageFileName = new ColumnDef<ConcertStage, String>(this, "before_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<ConcertStage, String> checkinImageFileName = new ColumnDef<ConcertStage, String>(this, "checkin_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<ConcertStage, String> afterImageFileName = new ColumnDef<ConcertStage, String>(this, "after_image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) { };

  public final ColumnDef<ConcertStage, Long> beforeImageUpdateDate = new ColumnDef<ConcertStage, Long>(this, "before_image_update_date", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> beforeImageUpdateDateBefore = new ColumnDef<ConcertStage, Long>(this, "before_image_update_date_before", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> checkinImageUpdateDate = new ColumnDef<ConcertStage, Long>(this, "checkin_image_update_date", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> checkinImageUpdateDateBefore = new ColumnDef<ConcertStage, Long>(this, "checkin_image_update_date_before", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> afterImageUpdateDate = new ColumnDef<ConcertStage, Long>(this, "after_image_update_date", long.class, "INTEGER", 0) { };

  public final ColumnDef<ConcertStage, Long> afterImageUpdateDateBefore = new ColumnDef<ConcertStage, Long>(this, "after_image_update_date_before", long.class, "INTEGER", 0) { };

  /**
   * The TEXT primary key; inserting with onConflict 5 (OR REPLACE) and an existing id replaces
   * that row instead of adding another.
   */
  public final ColumnDef<ConcertStage, String> concertStageId = new ColumnDef<ConcertStage, String>(this, "concert_stage_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) { };


  /**
   * Always null, so getEscapedTableAlias() always returns null.
   */
  private final String tableAlias = null;

  private final String[] columnNames;

  {
    // Instance initializers run in textual order, so every ColumnDef above is built before this
    // line reads them; the array order here is the cursor position order newModelFromCursor
    // expects.
    columnNames = new String[]{tourTitle.getQualifiedName(), tourId.getQualifiedName(), startDatetime.getQualifiedName(), endDatetime.getQualifiedName(), publishStartDatetime.getQualifiedName(), publishEndDatetime.getQualifiedName(), foregroundColor.getQualifiedName(), backgroundColor.getQualifiedName(), beforeImageFileName.getQualifiedName(), checkinImageFileName.getQualifiedName(), afterImageFileName.getQualifiedName(), beforeImageUpdateDate.getQualifiedName(), beforeImageUpdateDateBefore.getQualifiedName(), checkinImageUpdateDate.getQualifiedName(), checkinImageUpdateDateBefore.getQualifiedName(), afterImageUpdateDate.getQualifiedName(), afterImageUpdateDateBefore.getQualifiedName(), concertStageId.getQualifiedName()};
  }

  public ConcertStageSchema() {
  }

  @Override
  public final Class<ConcertStage> getModelClass() {
    return ConcertStage.class;
  }

  @Override
  public final  Object newModelFromCursor(Cursor cursor) {
    // Assumes the cursor's columns come in getDefaultResultColumns order, e.g. position 6 is
    // foreground_color and 17 is concert_stage_id. Nullable TEXT columns are checked with isNull
    // so a SQL NULL becomes a Java null; the NOT NULL columns are read directly.
    ConcertStage model = new ConcertStage();
    model.tourTitle = cursor.isNull(0) ? null : cursor.getString(0);
    model.tourId = cursor.isNull(1) ? null : cursor.getString(1);
    model.startDatetime = cursor.getLong(2);
    model.endDatetime = cursor.getLong(3);
    model.publishStartDatetime = cursor.getLong(4);
    model.publishEndDatetime = cursor.getLong(5);
    model.foregroundColor = cursor.getString(6);
    model.backgroundColor = cursor.getString(7);
    model.beforeImageFileName = cursor.isNull(8) ? null : cursor.getString(8);
    model.checkinImageFileName = cursor.isNull(9) ? null : cursor.getString(9);
    model.afterImageFileName = cursor.isNull(10) ? null : cursor.getString(10);
    model.beforeImageUpdateDate = cursor.getLong(11);
    model.beforeImageUpdateDateBefore = cursor.getLong(12);
    model.checkinImageUpdateDate = cursor.getLong(13);
    model.checkinImageUpdateDateBefore = cursor.getLong(14);
    model.afterImageUpdateDate = cursor.getLong(15);
    model.afterImageUpdateDateBefore = cursor.getLong(16);
    model.concertStageId = cursor.getString(17);
    return model;
  }

  @Override
  public final String getInsertStatement(int onConflict, boolean withRowid) {
    final StringBuilder query = new StringBuilder();
    query.append("INSERT");
    // Maps the conflict code to a clause: 0 adds none, 1 to 5 add ROLLBACK, ABORT, FAIL, IGNORE or
    // REPLACE. With 4 the text starts "INSERT OR IGNORE INTO `ConcertStage`"; any other code, such
    // as -1 or 6, throws before a statement is built.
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
    // Eighteen placeholders, one per column, in the same order that bindArgs fills them.
    query.append(" INTO `ConcertStage` (`tour_title`,`tour_id`,`start_datetime`,`end_datetime`,`publish_start_datetime`,`publish_end_datetime`,`foreground_color`,`background_color`,`before_image_file_name`,`checkin_image_file_name`,`after_image_file_name`,`before_image_update_date`,`before_image_update_date_before`,`checkin_image_update_date`,`checkin_image_update_date_before`,`after_image_update_date`,`after_image_update_date_before`,`concert_stage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    return query.toString();
  }

  @Override
  public final void bindArgs(SQLiteStatement stmt, final Object modelObject , boolean withRowid) {
    final ConcertStage model = (ConcertStage) modelObject;

    // SQLite bind positions start at 1, and each branch advances index exactly once, so the nth
    // column of the INSERT list gets the nth bound value and index ends at 19.
    int index = 1;
        // A null nullable string goes through bindNull, since bindString rejects null.
        if (model.tourTitle != null) {
        stmt.bindString(index++, model.tourTitle);
      }else {
        stmt.bindNull(index++);
      }
        if (model.tourId != null) {
        stmt.bindString(index++, model.tourId);
      }else {
        stmt.bindNull(index++);
      }
        stmt.bindLong(index++, model.startDatetime);
        stmt.bindLong(index++, model.endDatetime);
        stmt.bindLong(index++, model.publishStartDatetime);
        stmt.bindLong(index++, model.publishEndDatetime);
        // The two colors are NOT NULL and bound without a check; bindString throws
        // IllegalArgumentException on null, so a null color fails here rather than reaching
        // SQLite.
        stmt.bindString(index++, model.foregroundColor);
        stmt.bindString(index++, model.backgroundColor);
        if (model.beforeImageFileName != null) {
        stmt.bindString(index++, model.beforeImageFileName);
      }else {
        stmt.bindNull(index++);
      }
        if (model.checkinImageFileName != null) {
        stmt.bindString(index++, model.checkinImageFileName);
      }else {
        stmt.bindNull(index++);
      }
        if (model.afterImageFileName != null) {
        stmt.bindString(index++, model.afterImageFileName);
      }else {
        stmt.bindNull(index++);
      }
        stmt.bindLong(index++, model.beforeImageUpdateDate);
        stmt.bindLong(index++, model.beforeImageUpdateDateBefore);
        stmt.bindLong(index++, model.checkinImageUpdateDate);
        stmt.bindLong(index++, model.checkinImageUpdateDateBefore);
        stmt.bindLong(index++, model.afterImageUpdateDate);
        stmt.bindLong(index++, model.afterImageUpdateDateBefore);
        // The primary key is bound last, matching its position as the final placeholder.
        stmt.bindString(index++, model.concertStageId);
  }

  @Override
  public final Object[] convertToArgs(final Object modelObject, boolean withRowid) {
    final ConcertStage model = (ConcertStage) modelObject;

    // Slots follow the INSERT column order; nullable columns left null stay null in the array,
    // long columns are autoboxed, and the three NOT NULL strings throw IllegalArgumentException
    // when null, so a model missing only concertStageId still fails after the earlier slots are
    // filled.
    Object[] result = new Object[18];
    if (model.tourTitle != null) {
      result[0] = model.tourTitle;
    }
    if (model.tourId != null) {
      result[1] = model.tourId;
    }
    result[2] = model.startDatetime;
    result[3] = model.endDatetime;
    result[4] = model.publishStartDatetime;
    result[5] = model.publishEndDatetime;
    if (model.foregroundColor != null) {
      result[6] = model.foregroundColor;
    } else {
      throw new IllegalArgumentException("ConcertStage.foregroundColor must not be null, or use @Nullable to declare it as NULL");
    }
    if (model.backgroundColor != null) {
      result[7] = model.backgroundColor;
    } else {
      throw new IllegalArgumentException("ConcertStage.backgroundColor must not be null, or use @Nullable to declare it as NULL");
    }
    if (model.beforeImageFileName != null) {
      result[8] = model.beforeImageFileName;
    }
    if (model.checkinImageFileName != null) {
      result[9] = model.checkinImageFileName;
    }
    if (model.afterImageFileName != null) {
      result[10] = model.afterImageFileName;
    }
    result[11] = model.beforeImageUpdateDate;
    result[12] = model.beforeImageUpdateDateBefore;
    result[13] = model.checkinImageUpdateDate;
    result[14] = model.checkinImageUpdateDateBefore;
    result[15] = model.afterImageUpdateDate;
    result[16] = model.afterImageUpdateDateBefore;
    if (model.concertStageId != null) {
      result[17] = model.concertStageId;
    } else {
      throw new IllegalArgumentException("ConcertStage.id must not be null, or use @Nullable to declare it as NULL");
    }
    return result;
  }

  /**
   * Bare table name. getEscapedTableName() and getSelectFromTableClause() return the
   * backtick-quoted form that the SQL text also uses.
   */
  @Override
  public final String getTableName() {
    return "ConcertStage";
  }

  @Override
  public final String getEscapedTableName() {
    return "`ConcertStage`";
  }

  @Override
  public final String getEscapedTableAlias() {
    return tableAlias != null ? ("`" + tableAlias + "`") : null;
  }

  @Override
  public final String getSelectFromTableClause() {
    return "`ConcertStage`";
  }

  @Override
  public final String[] getDefaultResultColumns() {
    // Returns the shared array itself, so a caller that writes into it changes the result columns
    // for every later query through this schema.
    return columnNames;
  }

  @Override
  public final String getCreateTableStatement() {
    // The NOT NULL clauses mirror the column flags: the ten long columns and two color columns are
    // NOT NULL, while tour_title, tour_id and the three file name columns may hold NULL.
    return "CREATE TABLE `ConcertStage` (`tour_title` TEXT , `tour_id` TEXT , `start_datetime` INTEGER NOT NULL, `end_datetime` INTEGER NOT NULL, `publish_start_datetime` INTEGER NOT NULL, `publish_end_datetime` INTEGER NOT NULL, `foreground_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `before_image_file_name` TEXT , `checkin_image_file_name` TEXT , `after_image_file_name` TEXT , `before_image_update_date` INTEGER NOT NULL, `before_image_update_date_before` INTEGER NOT NULL, `checkin_image_update_date` INTEGER NOT NULL, `checkin_image_update_date_before` INTEGER NOT NULL, `after_image_update_date` INTEGER NOT NULL, `after_image_update_date_before` INTEGER NOT NULL, `concert_stage_id` TEXT PRIMARY KEY)";
  }

  @Override
  public final List<String> getCreateIndexStatements() {
    // No extra indexes; SQLite indexes a TEXT primary key automatically, which covers lookups by
    // concert_stage_id.
    return Collections.emptyList();
  }
}
