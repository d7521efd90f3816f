/*
 * Tells Orma how a Dictionary object maps to the `Dictionary` SQLite table. The ColumnDef fields
 * describe each column, and newModelFromCursor turns a result row into an object.
 * getInsertStatement together with bindArgs or convertToArgs writes one, and the DDL methods
 * create the table and its three indexes. A write must pass the same withoutAutoId flag to the
 * statement builder and to the binder, because that flag alone decides whether `id` appears,
 * giving 25 or 26 placeholders. url is the single nullable column; every other column is NOT NULL,
 * and booleans are stored as 0 or 1.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Maps Dictionary to its table. Column order must agree across columnNames,
 * newModelFromCursor(Cursor), both INSERT strings, both binders and the CREATE TABLE.
 */
public final class DictionarySchema implements Schema {

  /**
   * Built once at class initialization; the object Schemas.register returns becomes the shared
   * instance.
   */
  public static final DictionarySchema INSTANCE = Schemas.register(new DictionarySchema());

  /**
   * The only column flagged NULLABLE. That is why newModelFromCursor checks isNull for it alone,
   * bindArgs can bind NULL at position 1, and the DDL omits NOT NULL for url. INDEXED yields
   * index_url_on_Dictionary.
   */
  public final ColumnDef<Dictionary, String> urlColumn =
      new ColumnDef<Dictionary, String>(this, "url", String.class,
          "TEXT",
          ColumnDef.NULLABLE | ColumnDef.INDEXED
      ) {
      };

  /**
   * Declared second here but placed last in columnNames, the INSERT column lists and the binders;
   * when withoutAutoId is true it is left out of the insert so SQLite assigns the next
   * AUTOINCREMENT value.
   */
  public final ColumnDef<Dictionary, Integer> idColumn =
      new ColumnDef<Dictionary, Integer>(this, "id", int.class,
          "INTEGER",
          ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT
      ) {
      };

  /**
   * Flags of 0 mark a plain column; the DDL declares each of these NOT NULL with no index.
   */
  public final ColumnDef<Dictionary, Long> updateTimeColumn =
      new ColumnDef<Dictionary, Long>(this, "updateTime", long.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Long> updateTimeBeforeColumn =
      new ColumnDef<Dictionary, Long>(this, "updateTimeBefore", long.class,
          "INTEGER",
          0
      ) {
      };

  /**
   * INDEXED here, as on url and endDateTime, produces one CREATE INDEX in
   * getCreateIndexStatements().
   */
  public final ColumnDef<Dictionary, Integer> contentsTypeColumn =
      new ColumnDef<Dictionary, Integer>(this, "contentsType", int.class,
          "INTEGER",
          ColumnDef.INDEXED
      ) {
      };

  /**
   * Non-null TEXT: convertToArgs throws IllegalArgumentException for a null value here, and the
   * same holds for chromaKeyColor.
   */
  public final ColumnDef<Dictionary, String> movieFileNameColumn =
      new ColumnDef<Dictionary, String>(this, "movieFileName", String.class,
          "TEXT",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Long> movieUpdateDateColumn =
      new ColumnDef<Dictionary, Long>(this, "movieUpdateDate", long.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Long> movieUpdateDateBeforeColumn =
      new ColumnDef<Dictionary, Long>(this, "movieUpdateDateBefore", long.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> xPositionColumn =
      new ColumnDef<Dictionary, Integer>(this, "xPosition", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> yPositionColumn =
      new ColumnDef<Dictionary, Integer>(this, "yPosition", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> zPositionColumn =
      new ColumnDef<Dictionary, Integer>(this, "zPosition", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> xRotateColumn =
      new ColumnDef<Dictionary, Integer>(this, "xRotate", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> yRotateColumn =
      new ColumnDef<Dictionary, Integer>(this, "yRotate", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> zRotateColumn =
      new ColumnDef<Dictionary, Integer>(this, "zRotate", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Double> delayColumn =
      new ColumnDef<Dictionary, Double>(this, "delay", double.class,
          "REAL",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Double> fateInColumn =
      new ColumnDef<Dictionary, Double>(this, "fateIn", double.class,
          "REAL",
          0
      ) {
      };

  /**
   * BOOLEAN columns (loop, chromaKey, sound) are written as 1 or 0. On read any nonzero value
   * counts as true, so a stored 2 also reads back as true.
   */
  public final ColumnDef<Dictionary, Boolean> loopColumn =
      new ColumnDef<Dictionary, Boolean>(this, "loop", boolean.class,
          "BOOLEAN",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> triggerColumn =
      new ColumnDef<Dictionary, Integer>(this, "trigger", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> endFrameColumn =
      new ColumnDef<Dictionary, Integer>(this, "endFrame", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> outFrameColumn =
      new ColumnDef<Dictionary, Integer>(this, "outFrame", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Integer> sizeColumn =
      new ColumnDef<Dictionary, Integer>(this, "size", int.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, String> chromaKeyColorColumn =
      new ColumnDef<Dictionary, String>(this, "chromaKeyColor", String.class,
          "TEXT",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Boolean> chromaKeyColumn =
      new ColumnDef<Dictionary, Boolean>(this, "chromaKey", boolean.class,
          "BOOLEAN",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Boolean> soundColumn =
      new ColumnDef<Dictionary, Boolean>(this, "sound", boolean.class,
          "BOOLEAN",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Long> startDateTimeColumn =
      new ColumnDef<Dictionary, Long>(this, "startDateTime", long.class,
          "INTEGER",
          0
      ) {
      };

  public final ColumnDef<Dictionary, Long> endDateTimeColumn =
      new ColumnDef<Dictionary, Long>(this, "endDateTime", long.class,
          "INTEGER",
          ColumnDef.INDEXED
      ) {
      };

  /**
   * Always null, so getEscapedTableAlias() always returns null.
   */
  private final String tableAlias = null;

  /**
   * Position here is the cursor index read by newModelFromCursor(Cursor): url is 0 and id is 25.
   * Reordering means changing every reader and binder in step.
   */
  private final String[] columnNames = {
      urlColumn.getQualifiedName(),
      updateTimeColumn.getQualifiedName(),
      updateTimeBeforeColumn.getQualifiedName(),
      contentsTypeColumn.getQualifiedName(),
      movieFileNameColumn.getQualifiedName(),
      movieUpdateDateColumn.getQualifiedName(),
      movieUpdateDateBeforeColumn.getQualifiedName(),
      xPositionColumn.getQualifiedName(),
      yPositionColumn.getQualifiedName(),
      zPositionColumn.getQualifiedName(),
      xRotateColumn.getQualifiedName(),
      yRotateColumn.getQualifiedName(),
      zRotateColumn.getQualifiedName(),
      delayColumn.getQualifiedName(),
      fateInColumn.getQualifiedName(),
      loopColumn.getQualifiedName(),
      triggerColumn.getQualifiedName(),
      endFrameColumn.getQualifiedName(),
      outFrameColumn.getQualifiedName(),
      sizeColumn.getQualifiedName(),
      chromaKeyColorColumn.getQualifiedName(),
      chromaKeyColumn.getQualifiedName(),
      soundColumn.getQualifiedName(),
      startDateTimeColumn.getQualifiedName(),
      endDateTimeColumn.getQualifiedName(),
      idColumn.getQualifiedName(),
  };

  /**
   * The constructor does not register itself; only the instance created for INSTANCE goes through
   * Schemas.register.
   */
  public DictionarySchema() {
  }

  @Override
  public Class<Dictionary> getModelClass() {
    return Dictionary.class;
  }

  @Override
  public Object newModelFromCursor(Cursor cursor) {
    // Every field, id included, is overwritten from the cursor, so Dictionary's field defaults
    // never survive a read; positions 0 to 25 follow columnNames.
    Dictionary model = new Dictionary();
    // Only url can be SQL NULL, so only it is tested; the NOT NULL numeric columns are read
    // directly with getLong, getInt or getDouble.
    model.url = cursor.isNull(0) ? null : cursor.getString(0);
    model.updateTime = cursor.getLong(1);
    model.updateTimeBefore = cursor.getLong(2);
    model.contentsType = cursor.getInt(3);
    model.movieFileName = cursor.getString(4);
    model.movieUpdateDate = cursor.getLong(5);
    model.movieUpdateDateBefore = cursor.getLong(6);
    model.xPosition = cursor.getInt(7);
    model.yPosition = cursor.getInt(8);
    model.zPosition = cursor.getInt(9);
    model.xRotate = cursor.getInt(10);
    model.yRotate = cursor.getInt(11);
    model.zRotate = cursor.getInt(12);
    model.delay = cursor.getDouble(13);
    model.fateIn = cursor.getDouble(14);
    model.loop = cursor.getLong(15) == 0L ? false : true;
    model.trigger = cursor.getInt(16);
    model.endFrame = cursor.getInt(17);
    model.outFrame = cursor.getInt(18);
    model.size = cursor.getInt(19);
    model.chromaKeyColor = cursor.getString(20);
    model.chromaKey = cursor.getLong(21) == 0L ? false : true;
    model.sound = cursor.getLong(22) == 0L ? false : true;
    model.startDateTime = cursor.getLong(23);
    model.endDateTime = cursor.getLong(24);
    model.id = cursor.getInt(25);
    return model;
  }

  @Override
  public String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId) {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT");
    // 0: plain INSERT, 1-5: ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
    switch (onConflictAlgorithm) {
      case 0:
        break;
      case 1:
        builder.append(" OR ROLLBACK");
        break;
      case 2:
        builder.append(" OR ABORT");
        break;
      case 3:
        builder.append(" OR FAIL");
        break;
      case 4:
        builder.append(" OR IGNORE");
        break;
      case 5:
        builder.append(" OR REPLACE");
        break;
      default:
        // Any code outside 0 to 5, such as 6 or -1, is rejected before any SQL text is returned.
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
    }
    // true drops `id` and one placeholder, giving 25 columns and 25 question marks; false lists
    // `id` last, giving 26, so the id already in the model is inserted as is.
    if (withoutAutoId) {
      builder.append(" INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`,`contentsType`,`movieFileName`,`movieUpdateDate`,`movieUpdateDateBefore`,`xPosition`,`yPosition`,`zPosition`,`xRotate`,`yRotate`,`zRotate`,`delay`,`fateIn`,`loop`,`trigger`,`endFrame`,`outFrame`,`size`,`chromaKeyColor`,`chromaKey`,`sound`,`startDateTime`,`endDateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }
    else {
      builder.append(" INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`,`contentsType`,`movieFileName`,`movieUpdateDate`,`movieUpdateDateBefore`,`xPosition`,`yPosition`,`zPosition`,`xRotate`,`yRotate`,`zRotate`,`delay`,`fateIn`,`loop`,`trigger`,`endFrame`,`outFrame`,`size`,`chromaKeyColor`,`chromaKey`,`sound`,`startDateTime`,`endDateTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }
    return builder.toString();
  }

  @Override
  public void bindArgs(SQLiteStatement statement, Object model, boolean withoutAutoId) {
    // Bind positions are 1-based, one above the cursor index of the same column: url binds at 1
    // but is read at 0, and endDateTime binds at 25 but is read at 24.
    Dictionary casted = (Dictionary) model;
    /* bindNull() handles nullable object values, but for primitive values, we can not use it */
    if (casted.url != null) {
      statement.bindString(1, casted.url);
    }
    else {
      statement.bindNull(1);
    }
    statement.bindLong(2, casted.updateTime);
    statement.bindLong(3, casted.updateTimeBefore);
    statement.bindLong(4, casted.contentsType);
    statement.bindString(5, casted.movieFileName);
    statement.bindLong(6, casted.movieUpdateDate);
    statement.bindLong(7, casted.movieUpdateDateBefore);
    statement.bindLong(8, casted.xPosition);
    statement.bindLong(9, casted.yPosition);
    statement.bindLong(10, casted.zPosition);
    statement.bindLong(11, casted.xRotate);
    statement.bindLong(12, casted.yRotate);
    statement.bindLong(13, casted.zRotate);
    statement.bindDouble(14, casted.delay);
    statement.bindDouble(15, casted.fateIn);
    statement.bindLong(16, casted.loop ? 1L: 0L);
    statement.bindLong(17, casted.trigger);
    statement.bindLong(18, casted.endFrame);
    statement.bindLong(19, casted.outFrame);
    statement.bindLong(20, casted.size);
    statement.bindString(21, casted.chromaKeyColor);
    statement.bindLong(22, casted.chromaKey ? 1L: 0L);
    statement.bindLong(23, casted.sound ? 1L: 0L);
    statement.bindLong(24, casted.startDateTime);
    statement.bindLong(25, casted.endDateTime);
    // Position 26 exists only in the statement built with withoutAutoId false, so the flag must
    // match the one given to getInsertStatement for the indexes to line up with its placeholders.
    if (!withoutAutoId) {
      statement.bindLong(26, casted.id);
    }
  }

  @Override
  public Object[] convertToArgs(Object model, boolean withoutAutoId) {
    Dictionary casted = (Dictionary) model;
    // Sized 25 or 26 to match the placeholder count of getInsertStatement with the same flag;
    // index walks the array in columnNames order.
    Object[] values = new Object[withoutAutoId ? 25 : 26];
    int index = 0;
    // a null url leaves its slot empty so the following values keep their positions
    if (casted.url != null) {
      values[index] = casted.url;
    }
    index++;
    values[index++] = casted.updateTime;
    values[index++] = casted.updateTimeBefore;
    values[index++] = casted.contentsType;
    // A Dictionary made with the no-arg constructor keeps movieFileName null and fails here, while
    // one built from a ContentItem holds at least "".
    if (casted.movieFileName == null) {
      throw new java.lang.IllegalArgumentException("Dictionary.movieFileName must not be null, or use @Nullable to declare it as NULL");
    }
    values[index++] = casted.movieFileName;
    values[index++] = casted.movieUpdateDate;
    values[index++] = casted.movieUpdateDateBefore;
    values[index++] = casted.xPosition;
    values[index++] = casted.yPosition;
    values[index++] = casted.zPosition;
    values[index++] = casted.xRotate;
    values[index++] = casted.yRotate;
    values[index++] = casted.zRotate;
    values[index++] = casted.delay;
    values[index++] = casted.fateIn;
    // Booleans go out as Integer 1 or 0 here, while bindArgs binds Long 1L or 0L; both store the
    // same value.
    values[index++] = casted.loop ? 1 : 0;
    values[index++] = casted.trigger;
    values[index++] = casted.endFrame;
    values[index++] = casted.outFrame;
    values[index++] = casted.size;
    if (casted.chromaKeyColor == null) {
      throw new java.lang.IllegalArgumentException("Dictionary.chromaKeyColor must not be null, or use @Nullable to declare it as NULL");
    }
    values[index++] = casted.chromaKeyColor;
    values[index++] = casted.chromaKey ? 1 : 0;
    values[index++] = casted.sound ? 1 : 0;
    values[index++] = casted.startDateTime;
    values[index++] = casted.endDateTime;
    if (!withoutAutoId) {
      values[index++] = casted.id;
    }
    return values;
  }

  @Override
  public String getTableName() {
    // Plain table name; getEscapedTableName() and getSelectFromTableClause() return it quoted with
    // backticks for use inside SQL text.
    return "Dictionary";
  }

  @Override
  public String getEscapedTableName() {
    return "`Dictionary`";
  }

  @Override
  public String getEscapedTableAlias() {
    return tableAlias != null ? "`" + tableAlias + "`" : null;
  }

  @Override
  public String getSelectFromTableClause() {
    return "`Dictionary`";
  }

  @Override
  public String[] getDefaultResultColumns() {
    // Returns the field itself, so every caller shares one array. Writing into it would change the
    // columns later reads select and the positions newModelFromCursor assumes.
    return columnNames;
  }

  @Override
  public String getCreateTableStatement() {
    // Column order and nullability mirror the ColumnDef flags: only url lacks NOT NULL, and `id`
    // INTEGER PRIMARY KEY AUTOINCREMENT comes last.
    return "CREATE TABLE `Dictionary` (`url` TEXT , `updateTime` INTEGER NOT NULL, `updateTimeBefore` INTEGER NOT NULL, `contentsType` INTEGER NOT NULL, `movieFileName` TEXT NOT NULL, `movieUpdateDate` INTEGER NOT NULL, `movieUpdateDateBefore` INTEGER NOT NULL, `xPosition` INTEGER NOT NULL, `yPosition` INTEGER NOT NULL, `zPosition` INTEGER NOT NULL, `xRotate` INTEGER NOT NULL, `yRotate` INTEGER NOT NULL, `zRotate` INTEGER NOT NULL, `delay` REAL NOT NULL, `fateIn` REAL NOT NULL, `loop` BOOLEAN NOT NULL, `trigger` INTEGER NOT NULL, `endFrame` INTEGER NOT NULL, `outFrame` INTEGER NOT NULL, `size` INTEGER NOT NULL, `chromaKeyColor` TEXT NOT NULL, `chromaKey` BOOLEAN NOT NULL, `sound` BOOLEAN NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  public List<String> getCreateIndexStatements() {
    // One statement per INDEXED column (url, contentsType, endDateTime); Arrays.asList gives a
    // fixed-size list, so callers cannot add to it.
    return Arrays.asList(new String[]{
        "CREATE INDEX `index_url_on_Dictionary` ON `Dictionary` (`url`)",
        "CREATE INDEX `index_contentsType_on_Dictionary` ON `Dictionary` (`contentsType`)",
        "CREATE INDEX `index_endDateTime_on_Dictionary` ON `Dictionary` (`endDateTime`)"});
  }
}
