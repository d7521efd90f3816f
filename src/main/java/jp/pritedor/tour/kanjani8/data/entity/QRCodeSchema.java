/*
 * Maps the QRCode table to Memo objects. title goes to salesVenueId, category to name, content to
 * image_name, label to concert_stage_id, and id to the primary key. The id has only PRIMARY_KEY,
 * with no auto value, so every insert text, binding and argument array holds all five columns
 * whatever the flag says. The constructor's column order is shared by the cursor reader, the
 * insert text and the argument builders. One instance is registered in the static block.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class QRCodeSchema implements Schema {
    public static final QRCodeSchema INSTANCE;
    private final String alias = null;
    private final String[] allColumns;
    public final ColumnDef<Memo, String> concertStageIdColumn;
    public final ColumnDef<Memo, Long> idColumn;
    public final ColumnDef<Memo, String> imageNameColumn;
    public final ColumnDef<Memo, String> nameColumn;
    public final ColumnDef<Memo, String> salesVenueIdColumn;

    static {
        INSTANCE = Schemas.register(new QRCodeSchema());
    }

    public QRCodeSchema() {
        super();
        // Without AUTO_VALUE, the caller must supply the id on every insert.
        this.idColumn = new ColumnDef(this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY) {
        };
        this.salesVenueIdColumn = new ColumnDef(this, "salesVenueId", String.class, "TEXT", ColumnDef.INDEXED) {
        };
        this.nameColumn = new ColumnDef(this, "name", String.class, "TEXT", 0) {
        };
        this.imageNameColumn = new ColumnDef(this, "image_name", String.class, "TEXT", 0) {
        };
        // Indexed like salesVenueId; both indexes are created by getCreateIndexStatements.
        this.concertStageIdColumn = new ColumnDef(this, "concert_stage_id", String.class, "TEXT", ColumnDef.INDEXED) {
        };
        this.allColumns = new String[]{
                this.salesVenueIdColumn.getQualifiedName(),
                this.nameColumn.getQualifiedName(),
                this.imageNameColumn.getQualifiedName(),
                this.concertStageIdColumn.getQualifiedName(),
                this.idColumn.getQualifiedName()
        };
    }

    @Override
    public final Class<Memo> getModelClass() {
        return Memo.class;
    }

    @Override
    public final Object newModelFromCursor(Cursor paramCursor) {
        // Reads by position: 0 is salesVenueId into title, 1 is name into category, 2 is
        // image_name into content, 3 is concert_stage_id into label, and 4 is id.
        Memo local = new Memo();
        local.title = paramCursor.getString(0);
        local.category = paramCursor.getString(1);
        local.content = paramCursor.getString(2);
        local.label = paramCursor.getString(3);
        local.id = paramCursor.getLong(4);
        return local;
    }

    @Override
    public final String getInsertStatement(int paramInt, boolean paramBoolean) {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("INSERT");
        switch (paramInt) {
            case 1:
                localStringBuilder.append(" OR ROLLBACK");
                break;
            case 2:
                localStringBuilder.append(" OR ABORT");
                break;
            case 3:
                localStringBuilder.append(" OR FAIL");
                break;
            case 4:
                localStringBuilder.append(" OR IGNORE");
                break;
            case 5:
                localStringBuilder.append(" OR REPLACE");
                break;
            case 0:
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + paramInt);
        }
        // Always five columns, because the flag is not consulted. For example, code 4 with either
        // flag gives INSERT OR IGNORE INTO `QRCode` with five placeholders.
        localStringBuilder.append(" INTO `QRCode` (`salesVenueId`,`name`,`image_name`,`concert_stage_id`,`id`) VALUES (?,?,?,?,?)");
        return localStringBuilder.toString();
    }

    @Override
    public final void bindArgs(SQLiteStatement paramSQLiteStatement, Object paramObject, boolean paramBoolean) {
        Memo memo = (Memo) paramObject;
        // Binds all five positions whatever the flag is, matching the fixed insert text.
        paramSQLiteStatement.bindString(1, memo.title);
        paramSQLiteStatement.bindString(2, memo.category);
        paramSQLiteStatement.bindString(3, memo.content);
        paramSQLiteStatement.bindString(4, memo.label);
        paramSQLiteStatement.bindLong(5, memo.id);
    }

    @Override
    public final Object[] convertToArgs(Object paramObject, boolean paramBoolean) {
        Memo memo = (Memo) paramObject;
        // Fixed size 5, because id is always written.
        Object[] arrayOfObject = new Object[5];
        // Null checks run in column order, and the first null throws. With title set and category
        // null, the message names QRCode.name, and content and label are never checked.
        if (memo.title == null) {
            throw new IllegalArgumentException("QRCode.salesVenueId must not be null, or use @Nullable to declare it as NULL");
        } else {
            arrayOfObject[0] = memo.title;
            if (memo.category == null) {
                throw new IllegalArgumentException("QRCode.name must not be null, or use @Nullable to declare it as NULL");
            } else {
                arrayOfObject[1] = memo.category;
                if (memo.content == null) {
                    throw new IllegalArgumentException("QRCode.qrImageName must not be null, or use @Nullable to declare it as NULL");
                } else {
                    arrayOfObject[2] = memo.content;
                    if (memo.label == null) {
                        throw new IllegalArgumentException("QRCode.concertStageId must not be null, or use @Nullable to declare it as NULL");
                    } else {
                        arrayOfObject[3] = memo.label;
                        arrayOfObject[4] = memo.id;
                        return arrayOfObject;
                    }
                }
            }
        }
    }

    @Override
    public final String getTableName() {
        return "QRCode";
    }

    @Override
    public final String getEscapedTableName() {
        return "`QRCode`";
    }

    @Override
    public final String getEscapedTableAlias() {
        if (alias != null) {
            return "`" + alias + "`";
        }
        return null;
    }

    @Override
    public final String getSelectFromTableClause() {
        return "`QRCode`";
    }

    @Override
    public final String[] getDefaultResultColumns() {
        return allColumns;
    }

    @Override
    public final String getCreateTableStatement() {
        // Every text column is NOT NULL, matching the checks in convertToArgs. id is INTEGER
        // PRIMARY KEY without AUTOINCREMENT.
        return "CREATE TABLE `QRCode` (`salesVenueId` TEXT NOT NULL, `name` TEXT NOT NULL, `image_name` TEXT NOT NULL, `concert_stage_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        // Indexes salesVenueId, which QRCodeQuery.whereSalesVenueId filters on, and
        // concert_stage_id.
        return Arrays.asList("CREATE INDEX `index_salesVenueId_on_QRCode` ON `QRCode` (`salesVenueId`)", "CREATE INDEX `index_concert_stage_id_on_QRCode` ON `QRCode` (`concert_stage_id`)");
    }
}
