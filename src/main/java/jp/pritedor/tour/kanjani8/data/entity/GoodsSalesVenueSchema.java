/*
 * Maps GoodsSalesVenue objects to and from the GoodsSalesVenue SQLite table for Orma. allColumns
 * fixes a four-column order of name, concert_stage_id, notice_receive and sales_venue_id.
 * newModelFromCursor, the INSERT from getInsertStatement, bindArgs and convertToArgs all use that
 * order. Only name may be NULL, and the boolean noticeReceiving field is stored as 1 or 0 in the
 * notice_receive column.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsSalesVenueSchema implements Schema {
    /**
     * The one shared instance, registered through Schemas.register when the class loads.
     */
    public static final GoodsSalesVenueSchema INSTANCE = Schemas.register(new GoodsSalesVenueSchema());

    private final String tableAlias = null;

    public final ColumnDef<GoodsSalesVenue, String> salesVenueId = new ColumnDef<GoodsSalesVenue, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {


    };

    public final ColumnDef<GoodsSalesVenue, String> name = new ColumnDef<GoodsSalesVenue, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {


    };

    /**
     * concert_stage_id is both indexed and declared NOT NULL; getCreateIndexStatements creates its
     * index.
     */
    public final ColumnDef<GoodsSalesVenue, String> concertStageId = new ColumnDef<GoodsSalesVenue, String>(this, "concert_stage_id", String.class, "TEXT", ColumnDef.INDEXED) {


    };

    /**
     * The column is named notice_receive, but the model field it fills is noticeReceiving.
     */
    public final ColumnDef<GoodsSalesVenue, Boolean> noticeReceive = new ColumnDef<GoodsSalesVenue, Boolean>(this, "notice_receive", Boolean.class, "BOOLEAN", ColumnDef.INDEXED) {


    };

    /**
     * This order fixes the cursor indices in newModelFromCursor(Cursor): index 0 is name and index
     * 3 is sales_venue_id. The INSERT column list and the bind positions follow the same order.
     */
    private final String[] allColumns = {
            name.getQualifiedName(),
            concertStageId.getQualifiedName(),
            noticeReceive.getQualifiedName(),
            salesVenueId.getQualifiedName(),
    };

    @Override
    public Class<GoodsSalesVenue> getModelClass() {
        return GoodsSalesVenue.class;
    }

    @Override
    public Object newModelFromCursor(Cursor cursor) {
        GoodsSalesVenue model = new GoodsSalesVenue();
        // Only name is checked with isNull, because it is the one nullable column. The other three
        // are NOT NULL and are read directly.
        model.name = !cursor.isNull(0) ? cursor.getString(0) : null;
        model.concertStageId = cursor.getString(1);
        // The value is decoded as nonzero meaning true. A stored 1 gives Boolean.TRUE.
        model.noticeReceiving = cursor.getLong(2) != 0;
        model.id = cursor.getString(3);
        return model;
    }

    // INSERT statement with the conflict clause for the given code (0 = none)
    @Override
    public String getInsertStatement(int onConflict, boolean replaceVariables) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // Conflict code mapping as in the other schema: 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
        // REPLACE, 0 none; any other value throws IllegalArgumentException.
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
        // Four placeholders in allColumns order; bindArgs fills positions 1 to 4 in that same
        // order.
        sb.append(" INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`notice_receive`,`sales_venue_id`) VALUES (?,?,?,?)");
        return sb.toString();
    }

    @Override
    public void bindArgs(SQLiteStatement stmt, Object _obj, boolean replaceVariables) {
        GoodsSalesVenue model = (GoodsSalesVenue) _obj;

        // A null name is bound as SQL NULL, matching the nullable column.
        if (model.name != null) {
            stmt.bindString(1, model.name);
        } else {
            stmt.bindNull(1);
        }
        stmt.bindString(2, model.concertStageId);
        // The Boolean is unboxed and written as 1 or 0, the encoding newModelFromCursor reads
        // back.
        stmt.bindLong(3, (model.noticeReceiving ? 1 : 0));
        stmt.bindString(4, model.id);
    }

    @Override
    public Object[] convertToArgs(Object _obj, boolean replaceVariables) {
        GoodsSalesVenue model = (GoodsSalesVenue) _obj;
        Object[] values = new Object[4];
        if (model.name != null) {
            values[0] = model.name;
        }
        // Each NOT NULL column is checked before its slot is filled, so the first null among
        // concertStageId, noticeReceiving and id throws and no array is returned.
        if (model.concertStageId == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        values[1] = model.concertStageId;
        if (model.noticeReceiving == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.noticeReceiving must not be null, or use @Nullable to declare it as NULL");
        }
        // Stored as an Integer 1 or 0, the same encoding bindArgs uses.
        values[2] = (model.noticeReceiving ? 1 : 0);
        if (model.id == null) {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = model.id;
        return values;
    }

    @Override
    public String getTableName() {
        return "GoodsSalesVenue";
    }

    @Override
    public String getEscapedTableName() {
        return "`GoodsSalesVenue`";
    }

    // quoted table alias, or null when there is none
    @Override
    public String getEscapedTableAlias() {
        return tableAlias != null ? '`' + tableAlias + '`' : null;
    }

    @Override
    public String getSelectFromTableClause() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return allColumns;
    }

    @Override
    public String getCreateTableStatement() {
        // Only name lacks NOT NULL, matching its NULLABLE column definition; sales_venue_id is the
        // TEXT primary key.
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT "
                + ", `concert_stage_id` TEXT NOT NULL, `notice_receive` BOOLEAN NOT NULL, `sales_venue_id` TEXT PRIMARY KEY)";
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // Two indexes, one for each column marked INDEXED: concert_stage_id and notice_receive.
        return Arrays.asList(
                "CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)",
                "CREATE INDEX `index_notice_receive_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`notice_receive`)"
        );
    }
}
