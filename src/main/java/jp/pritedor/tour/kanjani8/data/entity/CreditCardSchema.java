package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.b_2;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Maps CreditCard to the `CreditCard` table. All five columns are nullable and keep one order
 * across columnNames, the reader, the INSERT and both binders.
 */
public final class CreditCardSchema
  implements com.github.gfx.android.orma.g
{
  public final static CreditCardSchema INSTANCE = com.github.gfx.android.orma.c.c.a(new CreditCardSchema());

  /**
   * SQLite's implicit row key. It is left out of columnNames and the INSERT, so SQLite assigns it,
   * and CreditCard has no field for it.
   */
  public final b_2<CreditCard, Long> rowId = new b_2<CreditCard, Long>(this, "_rowid_", long.class, "INTEGER", b_2.a | b_2.c) { };

  public final b_2<CreditCard, String> kaiinId = new b_2<CreditCard, String>(this, "kaiinId", String.class, "TEXT", b_2.d) { };

  public final b_2<CreditCard, String> cardNumber = new b_2<CreditCard, String>(this, "cardNumber", String.class, "TEXT", b_2.d) { };

  public final b_2<CreditCard, String> expirationDate = new b_2<CreditCard, String>(this, "expirationDate", String.class, "TEXT", b_2.d) { };

  public final b_2<CreditCard, String> kaiinStatus = new b_2<CreditCard, String>(this, "kaiinStatus", String.class, "TEXT", b_2.d) { };

  /**
   * Stored as epoch milliseconds. A Date whose getTime() is 1500 is written as 1500 and read back
   * as new Date(1500).
   */
  public final b_2<CreditCard, Date> lastUpdateDate = new b_2<CreditCard, Date>(this, "lastUpdateDate", Date.class, "INTEGER", b_2.d) { };


  private final String tableAlias = null;

  private final String[] columnNames;

  {
    columnNames = new String[]{kaiinId.b(), cardNumber.b(), expirationDate.b(), kaiinStatus.b(), lastUpdateDate.b()};
  }

  public CreditCardSchema() {
  }

  @Override
  public final Class<CreditCard> a() {
    return CreditCard.class;
  }

  @Override
  public final  Object a(Cursor cursor) {
    CreditCard model = new CreditCard();
    model.kaiinId = cursor.isNull(0) ? null : cursor.getString(0);
    model.cardNumber = cursor.isNull(1) ? null : cursor.getString(1);
    model.expirationDate = cursor.isNull(2) ? null : cursor.getString(2);
    model.kaiinStatus = cursor.isNull(3) ? null : cursor.getString(3);
    // A NULL stays null instead of becoming the epoch.
    model.lastUpdateDate = cursor.isNull(4) ? null : new Date(cursor.getLong(4));
    return model;
  }

  /**
   * Same conflict mapping as ConcertStageSchema. The table declares no key or unique column.
   */
  @Override
  public final String a(int onConflict, boolean withRowid) {
    final StringBuilder query = new StringBuilder();
    query.append("INSERT");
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
    query.append(" INTO `CreditCard` (`kaiinId`,`cardNumber`,`expirationDate`,`kaiinStatus`,`lastUpdateDate`) VALUES (?,?,?,?,?)");
    return query.toString();
  }

  @Override
  public final void a(SQLiteStatement stmt, final Object modelObject , boolean withRowid) {
    final CreditCard model = (CreditCard) modelObject;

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
        if (model.lastUpdateDate != null) {
        stmt.bindLong(index++, model.lastUpdateDate.getTime());
      }else {
        stmt.bindNull(index++);
      }
  }

  /**
   * Slots 0 to 4 follow columnNames. Null fields stay null, and lastUpdateDate becomes its
   * millisecond value.
   */
  @Override
  public final Object[] a(final Object modelObject, boolean withRowid) {
    final CreditCard model = (CreditCard) modelObject;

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
  public final String b() {
    return "CreditCard";
  }

  @Override
  public final String c() {
    return "`CreditCard`";
  }

  @Override
  public final String d() {
    return tableAlias != null ? ("`" + tableAlias + "`") : null;
  }

  @Override
  public final String e() {
    return "`CreditCard`";
  }

  @Override
  public final String[] f() {
    return columnNames;
  }

  @Override
  public final String g() {
    return "CREATE TABLE `CreditCard` (`kaiinId` TEXT , `cardNumber` TEXT , `expirationDate` TEXT , `kaiinStatus` TEXT , `lastUpdateDate` INTEGER )";
  }

  @Override
  public final List<String> h() {
    return Collections.emptyList();
  }
}
