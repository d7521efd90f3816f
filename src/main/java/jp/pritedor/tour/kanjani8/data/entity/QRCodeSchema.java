package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.b_2;

import java.util.Arrays;
import java.util.List;

/**
 * Mapping for the QRCode table through Memo. title maps to salesVenueId, category to name, content
 * to image_name, and label to concert_stage_id.
 */
public final class QRCodeSchema implements com.github.gfx.android.orma.g {
    public static final QRCodeSchema INSTANCE;
    private final String alias = null;
    private final String[] allColumns;
    public final b_2<Memo, String> concertStageIdColumn;
    public final b_2<Memo, Long> idColumn;
    public final b_2<Memo, String> imageNameColumn;
    public final b_2<Memo, String> nameColumn;
    public final b_2<Memo, String> salesVenueIdColumn;

    static {
        INSTANCE = com.github.gfx.android.orma.c.c.a(new QRCodeSchema());
    }

    public QRCodeSchema() {
        super();
        // id has no autoincrement here, and every INSERT includes it, so the caller supplies the
        // value.
        this.idColumn = new b_2(this, "id", Long.TYPE, "INTEGER", b_2.a) {
        };
        this.salesVenueIdColumn = new b_2(this, "salesVenueId", String.class, "TEXT", b_2.e) {
        };
        this.nameColumn = new b_2(this, "name", String.class, "TEXT", 0) {
        };
        this.imageNameColumn = new b_2(this, "image_name", String.class, "TEXT", 0) {
        };
        this.concertStageIdColumn = new b_2(this, "concert_stage_id", String.class, "TEXT", b_2.e) {
        };
        this.allColumns = new String[]{
                this.salesVenueIdColumn.b(),
                this.nameColumn.b(),
                this.imageNameColumn.b(),
                this.concertStageIdColumn.b(),
                this.idColumn.b()
        };
    }

    @Override
    public final Class<Memo> a() {
        return Memo.class;
    }

    @Override
    public final Object a(Cursor paramCursor) {
        Memo local = new Memo();
        local.title = paramCursor.getString(0);
        local.category = paramCursor.getString(1);
        local.content = paramCursor.getString(2);
        local.label = paramCursor.getString(3);
        local.id = paramCursor.getLong(4);
        return local;
    }

    @Override
    public final String a(int paramInt, boolean paramBoolean) {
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
        localStringBuilder.append(" INTO `QRCode` (`salesVenueId`,`name`,`image_name`,`concert_stage_id`,`id`) VALUES (?,?,?,?,?)");
        return localStringBuilder.toString();
    }

    @Override
    public final void a(SQLiteStatement paramSQLiteStatement, Object paramObject, boolean paramBoolean) {
        Memo memo = (Memo) paramObject;
        paramSQLiteStatement.bindString(1, memo.title);
        paramSQLiteStatement.bindString(2, memo.category);
        paramSQLiteStatement.bindString(3, memo.content);
        paramSQLiteStatement.bindString(4, memo.label);
        paramSQLiteStatement.bindLong(5, memo.id);
    }

    @Override
    public final Object[] a(Object paramObject, boolean paramBoolean) {
        Memo memo = (Memo) paramObject;
        Object[] arrayOfObject = new Object[5];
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
    public final String b() {
        return "QRCode";
    }

    @Override
    public final String c() {
        return "`QRCode`";
    }

    @Override
    public final String d() {
        if (alias != null) {
            return "`" + alias + "`";
        }
        return null;
    }

    @Override
    public final String e() {
        return "`QRCode`";
    }

    @Override
    public final String[] f() {
        return allColumns;
    }

    @Override
    public final String g() {
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so the supplied value becomes the
        // rowid. A duplicate id fails unless the conflict clause is IGNORE or REPLACE.
        return "CREATE TABLE `QRCode` (`salesVenueId` TEXT NOT NULL, `name` TEXT NOT NULL, `image_name` TEXT NOT NULL, `concert_stage_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY)";
    }

    @Override
    public final List<String> h() {
        // Indexes on salesVenueId and concert_stage_id, created together with the table.
        return Arrays.asList("CREATE INDEX `index_salesVenueId_on_QRCode` ON `QRCode` (`salesVenueId`)", "CREATE INDEX `index_concert_stage_id_on_QRCode` ON `QRCode` (`concert_stage_id`)");
    }
}
