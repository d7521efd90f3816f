package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.c.c;
import com.github.gfx.android.orma.g;

import java.util.Collections;
import java.util.List;

/**
 * Table definition of {@link Information}.
 */
@SuppressWarnings("all")
public final class InformationSchema implements g {
  public static final InformationSchema SCHEMA = c.a(new InformationSchema());
  private final String alias = null;

  public final b_2<Information, String> id = new b_2<Information, String>(this, "id", String.class, "TEXT", b_2.a) {};

  public final b_2<Information, String> message = new b_2<Information, String>(this, "message", String.class, "TEXT", b_2.d) {};

  /**
   * The column name is camelCase and must match the CREATE TABLE and INSERT text exactly.
   */
  public final b_2<Information, Long> insertDate = new b_2<Information, Long>(this, "insertDate", long.class, "INTEGER", 0) {};

  /**
   * Order here fixes the cursor indices (0 to 2) and the insert placeholders (1 to 3). id comes
   * last.
   */
  private final String[] columns = {
      message.b(),
      insertDate.b(),
      id.b()
  };

  public InformationSchema() {
    this((byte) 0);
  }

  // The byte parameter only tells this constructor apart from the public one.
  private InformationSchema(byte marker) {
  }

  @Override
  public final Class<Information> a() {
    return Information.class;
  }

  /**
   * insertDate is read with getLong. id is read with no isNull check because it is the primary
   * key.
   */
  @Override
  public final Object a(Cursor cursor) {
    Information model = new Information();
    model.message = cursor.isNull(0) ? null : cursor.getString(0);
    model.insertDate = cursor.getLong(1);
    model.id = cursor.getString(2);
    return model;
  }

  /**
   * Same mapping as GoodsSchema. For example, 5 gives "INSERT OR REPLACE INTO `Information`
   * (...)". replaceOnConflict is not read.
   */
  @Override
  public final String a(int conflictAlgorithm, boolean replaceOnConflict) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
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

  /**
   * id is bound with bindString without a null check. includeAutoId is not read.
   */
  @Override
  public final void a(SQLiteStatement stmt, Object model, boolean includeAutoId) {
    Information m = (Information) model;
    if (m.message != null){
      stmt.bindString(1, m.message);
    }else {
      stmt.bindNull(1);
    }
    stmt.bindLong(2, m.insertDate);
    stmt.bindString(3, m.id);
  }

  /**
   * A null message leaves slot 0 null. A null id throws before anything is written.
   */
  @Override
  public final Object[] a(Object model, boolean includeAutoId) {
    Information m = (Information) model;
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
  public final String b() {
    return "Information";
  }

  @Override
  public final String c() {
    return "`Information`";
  }

  @Override
  public final String d() {
    return alias != null ? "`" + alias + "`" : null;
  }

  @Override
  public final String e() {
    return "`Information`";
  }

  @Override
  public final String[] f() {
    return columns;
  }

  @Override
  public final String g() {
    return "CREATE TABLE `Information` (`message` TEXT , `insertDate` INTEGER NOT NULL, `id` TEXT PRIMARY KEY)";
  }

  @Override
  public final List<String> h() {
    // This table has no indexes.
    return Collections.emptyList();
  }
}
