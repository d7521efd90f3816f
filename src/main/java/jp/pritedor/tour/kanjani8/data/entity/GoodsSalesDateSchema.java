/*
 * Maps GoodsSalesDate objects to and from the GoodsSalesDate SQLite table for Orma, holding its
 * column definitions, its CREATE TABLE and index SQL, and the conversions in both directions.
 * Reads go through newModelFromCursor, which expects columns in the allColumns order that
 * getDefaultResultColumns hands out. Writes either bind the INSERT from getInsertStatement through
 * bindArgs or build an Object[] through convertToArgs. All three use the same ten-column order,
 * with sales_date first and sales_schedule_id last. The nullable columns opening_time,
 * sales_endtime and group_id map to boxed fields and travel as SQL NULL.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsSalesDateSchema implements Schema {
    /**
     * Single shared instance, built once when the class loads and passed through Schemas.register;
     * the selector, updater and deleter classes take a schema like this one in their constructors.
     */
    public static final GoodsSalesDateSchema INSTANCE = Schemas.register(new GoodsSalesDateSchema());

    /**
     * Final and set to null, so this schema never has an alias and getEscapedTableAlias always
     * returns null.
     */
    private final String tableAlias = null;

    /**
     * Primary key of the table, stored in the model's id field rather than a field with this
     * column's name.
     */
    public final ColumnDef<GoodsSalesDate, String> salesScheduleId = new ColumnDef<GoodsSalesDate, String>(this, "sales_schedule_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {


    };

    /**
     * INDEXED is what getCreateIndexStatements reflects in its single index on sales_date.
     */
    public final ColumnDef<GoodsSalesDate, Long> salesDate = new ColumnDef<GoodsSalesDate, Long>(this, "sales_date", long.class, "INTEGER", ColumnDef.INDEXED) {


    };

    /**
     * NULLABLE pairs with the boxed Long type: the column has no NOT NULL in the create statement,
     * and a null field is written as SQL NULL.
     */
    public final ColumnDef<GoodsSalesDate, Long> openingTime = new ColumnDef<GoodsSalesDate, Long>(this, "opening_time", Long.class, "INTEGER", ColumnDef.NULLABLE) {


    };

    public final ColumnDef<GoodsSalesDate, Long> startCheckinTime = new ColumnDef<GoodsSalesDate, Long>(this, "start_checkin_time", long.class, "INTEGER", 0) {


    };

    public final ColumnDef<GoodsSalesDate, Long> endCheckinTime = new ColumnDef<GoodsSalesDate, Long>(this, "end_checkin_time", long.class, "INTEGER", 0) {


    };

    public final ColumnDef<GoodsSalesDate, Long> salesStarttime = new ColumnDef<GoodsSalesDate, Long>(this, "sales_starttime", long.class, "INTEGER", 0) {


    };

    public final ColumnDef<GoodsSalesDate, Long> salesEndtime = new ColumnDef<GoodsSalesDate, Long>(this, "sales_endtime", Long.class, "INTEGER", ColumnDef.NULLABLE) {


    };

    public final ColumnDef<GoodsSalesDate, Boolean> presalesFlag = new ColumnDef<GoodsSalesDate, Boolean>(this, "presales_flag", boolean.class, "BOOLEAN", 0) {


    };

    /**
     * Stored in the model's venueId field; convertToArgs rejects a null value because the column
     * is declared NOT NULL.
     */
    public final ColumnDef<GoodsSalesDate, String> salesVenueId = new ColumnDef<GoodsSalesDate, String>(this, "sales_venue_id", String.class, "TEXT", 0) {


    };

    public final ColumnDef<GoodsSalesDate, Integer> groupId = new ColumnDef<GoodsSalesDate, Integer>(this, "group_id", Integer.class, "INTEGER", ColumnDef.NULLABLE) {


    };

    /**
     * This order fixes the cursor indices read in newModelFromCursor(Cursor): index 0 is sales_date
     * and index 9 is sales_schedule_id. Reordering the array without changing the reader puts
     * values into the wrong fields.
     */
    private final String[] allColumns = {
            salesDate.getQualifiedName(),
            openingTime.getQualifiedName(),
            startCheckinTime.getQualifiedName(),
            endCheckinTime.getQualifiedName(),
            salesStarttime.getQualifiedName(),
            salesEndtime.getQualifiedName(),
            presalesFlag.getQualifiedName(),
            salesVenueId.getQualifiedName(),
            groupId.getQualifiedName(),
            salesScheduleId.getQualifiedName(),
    };

    @Override
    public Class<GoodsSalesDate> getModelClass() {
        return GoodsSalesDate.class;
    }

    @Override
    public Object newModelFromCursor(Cursor cursor) {
        // Reads by position, not by name, so the cursor must have been queried with the allColumns
        // projection.
        GoodsSalesDate model = new GoodsSalesDate();
        model.salesDate = cursor.getLong(0);
        // isNull is checked first because getLong would return 0 for a NULL cell, turning a
        // missing opening time into a real value.
        model.openingTime = !cursor.isNull(1) ? cursor.getLong(1) : null;
        model.startCheckinTime = cursor.getLong(2);
        model.endCheckinTime = cursor.getLong(3);
        model.salesStarttime = cursor.getLong(4);
        model.salesEndtime = !cursor.isNull(5) ? cursor.getLong(5) : null;
        // Any nonzero stored value reads back as true, so a stored 1 gives true and a stored 0
        // gives false.
        model.presalesFlag = cursor.getLong(6) != 0;
        model.venueId = cursor.getString(7);
        model.groupId = !cursor.isNull(8) ? cursor.getInt(8) : null;
        model.id = cursor.getString(9);
        return model;
    }

    // INSERT statement with the conflict clause for the given code (0 = none)
    @Override
    public String getInsertStatement(int onConflict, boolean replaceVariables) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // The code picks the SQLite conflict clause: for example, 5 yields "INSERT OR REPLACE INTO
        // `GoodsSalesDate` ...", 0 leaves plain INSERT, and any value outside 0 to 5 throws before
        // any SQL is built.
        switch (onConflict) {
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
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // The column list mirrors allColumns, so placeholder n takes the column at allColumns
        // index n-1; bindArgs binds in exactly this order.
        sb.append(" INTO `GoodsSalesDate` (`sales_date`,`opening_time`,`start_checkin_time`,`end_checkin_time`,`sales_starttime`,`sales_endtime`,`presales_flag`,`sales_venue_id`,`group_id`,`sales_schedule_id`) VALUES (?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public void bindArgs(SQLiteStatement stmt, Object _obj, boolean replaceVariables) {
        GoodsSalesDate model = (GoodsSalesDate) _obj;

        // SQLiteStatement positions are 1-based, so position 1 here is cursor index 0 in
        // newModelFromCursor.
        stmt.bindLong(1, model.salesDate);
        if (model.openingTime != null) {
            stmt.bindLong(2, model.openingTime);
        } else {
            stmt.bindNull(2);
        }
        stmt.bindLong(3, model.startCheckinTime);
        stmt.bindLong(4, model.endCheckinTime);
        stmt.bindLong(5, model.salesStarttime);
        if (model.salesEndtime != null) {
            stmt.bindLong(6, model.salesEndtime);
        } else {
            stmt.bindNull(6);
        }
        // true is written as 1 and false as 0, matching how newModelFromCursor(Cursor) decodes the
        // column.
        stmt.bindLong(7, (model.presalesFlag ? 1 : 0));
        stmt.bindString(8, model.venueId);
        if (model.groupId != null) {
            stmt.bindLong(9, model.groupId);
        } else {
            stmt.bindNull(9);
        }
        stmt.bindString(10, model.id);
    }

    @Override
    public Object[] convertToArgs(Object _obj, boolean replaceVariables) {
        GoodsSalesDate model = (GoodsSalesDate) _obj;
        // Same column order as bindArgs but 0-based. Slots for nullable columns whose field is
        // null stay null in the array instead of being set.
        Object[] values = new Object[10];
        values[0] = model.salesDate;
        if (model.openingTime != null) {
            values[1] = model.openingTime;
        }
        values[2] = model.startCheckinTime;
        values[3] = model.endCheckinTime;
        values[4] = model.salesStarttime;
        if (model.salesEndtime != null) {
            values[5] = model.salesEndtime;
        }
        // The flag is stored as an Integer 1 or 0, not a Boolean, to match the encoding bindArgs
        // uses.
        values[6] = (model.presalesFlag ? 1 : 0);
        // Required columns are checked before their slot is filled. A null venueId or id stops the
        // conversion with an IllegalArgumentException, and no array is returned.
        if (model.venueId == null) {
            throw new IllegalArgumentException("GoodsSalesDate.venueId must not be null, or use @Nullable to declare it as NULL");
        }
        values[7] = model.venueId;
        if (model.groupId != null) {
            values[8] = model.groupId;
        }
        if (model.id == null) {
            throw new IllegalArgumentException("GoodsSalesDate.id must not be null, or use @Nullable to declare it as NULL");
        }
        values[9] = model.id;
        return values;
    }

    @Override
    public String getTableName() {
        return "GoodsSalesDate";
    }

    @Override
    public String getEscapedTableName() {
        return "`GoodsSalesDate`";
    }

    // quoted table alias, or null when there is none
    @Override
    public String getEscapedTableAlias() {
        return tableAlias != null ? '`' + tableAlias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return "`GoodsSalesDate`";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return allColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // NOT NULL appears on the primitive-backed columns and on sales_venue_id. opening_time,
        // sales_endtime and group_id have no constraint, which matches their NULLABLE column
        // definitions.
        return "CREATE TABLE `GoodsSalesDate` (`sales_date` INTEGER NOT NULL, `opening_time` INTEGER "
                + ", `start_checkin_time` INTEGER NOT NULL, `end_checkin_time` INTEGER NOT NULL, `sales_starttime` INTEGER NOT NULL, `sales_endtime` INTEGER "
                + ", `presales_flag` BOOLEAN NOT NULL, `sales_venue_id` TEXT NOT NULL, `group_id` INTEGER "
                + ", `sales_schedule_id` TEXT PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_sales_date_on_GoodsSalesDate` ON `GoodsSalesDate` (`sales_date`)"
        );
    }
}
