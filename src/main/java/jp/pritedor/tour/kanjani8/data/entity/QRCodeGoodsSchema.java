/*
 * Maps the QRCodeGoods table to Bookmark objects for the Orma mapper. Bookmark.timestamp goes to
 * qr_code_id, label goes to goods_id, position goes to count, and there is an auto-assigned id.
 * One registered instance holds the column definitions. The constructor's column order is the
 * order used by the cursor reader, the insert text and both argument builders. On the insert
 * methods, a true flag leaves out id so SQLite assigns it.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class QRCodeGoodsSchema implements Schema {
    public static final QRCodeGoodsSchema INSTANCE;
    private final String alias = null;
    private final String[] allColumns;
    public final ColumnDef<Bookmark, Integer> countColumn;
    public final ColumnDef<Bookmark, String> goodsIdColumn;
    public final ColumnDef<Bookmark, Long> idColumn;
    public final ColumnDef<Bookmark, Long> qrCodeIdColumn;

    static {
        INSTANCE = Schemas.register(new QRCodeGoodsSchema());
    }

    public QRCodeGoodsSchema() {
        super();
        // Auto-assigned primary key, which is why the insert methods can leave it out when their
        // flag is true.
        this.idColumn = new ColumnDef(this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        };
        // qr_code_id and goods_id are both INDEXED, matching the two statements in
        // getCreateIndexStatements.
        this.qrCodeIdColumn = new ColumnDef(this, "qr_code_id", Long.TYPE, "INTEGER", ColumnDef.INDEXED) {
        };
        this.goodsIdColumn = new ColumnDef(this, "goods_id", String.class, "TEXT", ColumnDef.INDEXED) {
        };
        this.countColumn = new ColumnDef(this, "count", Integer.TYPE, "INTEGER", 0) {
        };
        this.allColumns = new String[]{
                this.qrCodeIdColumn.getQualifiedName(),
                this.goodsIdColumn.getQualifiedName(),
                this.countColumn.getQualifiedName(),
                this.idColumn.getQualifiedName()
        };
    }

    @Override
    public final Class<Bookmark> getModelClass() {
        return Bookmark.class;
    }

    @Override
    public final Object newModelFromCursor(Cursor paramCursor) {
        // Reads by position: 0 is qr_code_id into timestamp, 1 is goods_id into label, 2 is count
        // into position, and 3 is id.
        Bookmark local = new Bookmark();
        local.timestamp = paramCursor.getLong(0);
        local.label = paramCursor.getString(1);
        local.position = paramCursor.getInt(2);
        local.id = paramCursor.getLong(3);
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
        // With the flag true, there are three columns and placeholders and SQLite picks the id.
        // Otherwise a fourth placeholder takes the caller's id.
        if (paramBoolean) {
            localStringBuilder.append(" INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`) VALUES (?,?,?)");
        } else {
            localStringBuilder.append(" INTO `QRCodeGoods` (`qr_code_id`,`goods_id`,`count`,`id`) VALUES (?,?,?,?)");
        }
        return localStringBuilder.toString();
    }

    @Override
    public final void bindArgs(SQLiteStatement paramSQLiteStatement, Object paramObject, boolean paramBoolean) {
        Bookmark bookmark = (Bookmark) paramObject;
        paramSQLiteStatement.bindLong(1, bookmark.timestamp);
        paramSQLiteStatement.bindString(2, bookmark.label);
        // position is an int, widened to long for binding into the count column.
        paramSQLiteStatement.bindLong(3, bookmark.position);
        // Binds id at index 4 only when the insert text from getInsertStatement was built with the
        // same false flag.
        if (!paramBoolean) {
            paramSQLiteStatement.bindLong(4, bookmark.id);
        }
    }

    @Override
    public final Object[] convertToArgs(Object paramObject, boolean paramBoolean) {
        Bookmark bookmark = (Bookmark) paramObject;
        // 3 slots without id, 4 with it, in the insert text's order.
        Object[] arrayOfObject = new Object[(paramBoolean ? 3 : 4)];
        arrayOfObject[0] = bookmark.timestamp;
        // A null label throws, because goods_id is NOT NULL. The message calls the column goodsId.
        // The slot already set at index 0 is thrown away with the array.
        if (bookmark.label == null) {
            throw new IllegalArgumentException("QRCodeGoods.goodsId must not be null, or use @Nullable to declare it as NULL");
        } else {
            arrayOfObject[1] = bookmark.label;
            arrayOfObject[2] = bookmark.position;
            if (!paramBoolean) {
                arrayOfObject[3] = bookmark.id;
            }
            return arrayOfObject;
        }
    }

    @Override
    public final String getTableName() {
        return "QRCodeGoods";
    }

    @Override
    public final String getEscapedTableName() {
        return "`QRCodeGoods`";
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
        return "`QRCodeGoods`";
    }

    @Override
    public final String[] getDefaultResultColumns() {
        return allColumns;
    }

    @Override
    public final String getCreateTableStatement() {
        // qr_code_id, goods_id and count are NOT NULL. id is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // an insert without it gets a fresh key.
        return "CREATE TABLE `QRCodeGoods` (`qr_code_id` INTEGER NOT NULL, `goods_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        // One single-column index for qr_code_id and one for goods_id, so lookups by QR code or by
        // goods can use an index.
        return Arrays.asList("CREATE INDEX `index_qr_code_id_on_QRCodeGoods` ON `QRCodeGoods` (`qr_code_id`)", "CREATE INDEX `index_goods_id_on_QRCodeGoods` ON `QRCodeGoods` (`goods_id`)");
    }
}
