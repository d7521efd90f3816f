/*
 * Maps the User table to User objects for the Orma mapper. userId is a text primary key that the
 * caller always supplies. One registered instance holds five column definitions, and their
 * constructor order, with userId last, fixes the order used by the cursor reader, the insert text
 * and both argument builders. The two check-in columns are the only nullable ones, so each
 * conversion method branches to turn SQL NULL into Java null and back. No column is auto-assigned,
 * so the insert flag is not consulted here.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class UserSchema implements Schema {
    public static final UserSchema INSTANCE;
    private final String alias = null;
    private final String[] allColumns;
    public final ColumnDef<User, String> checkInSalesVenueIdColumn;
    public final ColumnDef<User, String> checkInSaleScheduleIdColumn;
    public final ColumnDef<User, String> deviceTokenColumn;
    public final ColumnDef<User, Boolean> isCheckInColumn;
    public final ColumnDef<User, String> userIdColumn;

    static {
        // Runs once at class load, so INSTANCE is registered before any caller can read it.
        INSTANCE = Schemas.register(new UserSchema());
    }

    public UserSchema() {
        super();
        // PRIMARY_KEY without AUTO_VALUE: the key is a string the caller provides, never one
        // SQLite generates.
        this.userIdColumn = new ColumnDef(this, "userId", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
        };
        this.deviceTokenColumn = new ColumnDef(this, "deviceToken", String.class, "TEXT", 0) {
        };
        this.isCheckInColumn = new ColumnDef(this, "isCheckIn", Boolean.TYPE, "BOOLEAN", 0) {
        };
        // Flagged NULLABLE, so the create text gives this column and the next no NOT NULL, and the
        // conversions keep null as NULL.
        this.checkInSalesVenueIdColumn = new ColumnDef(this, "checkInSalesVenueId", String.class, "TEXT", ColumnDef.NULLABLE) {
        };
        this.checkInSaleScheduleIdColumn = new ColumnDef(this, "checkInSaleScheduleId", String.class, "TEXT", ColumnDef.NULLABLE) {
        };
        this.allColumns = new String[]{
                this.deviceTokenColumn.getQualifiedName(),
                this.isCheckInColumn.getQualifiedName(),
                this.checkInSalesVenueIdColumn.getQualifiedName(),
                this.checkInSaleScheduleIdColumn.getQualifiedName(),
                this.userIdColumn.getQualifiedName()
        };
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final Object newModelFromCursor(Cursor paramCursor) {
        User local = new User();
        local.deviceToken = paramCursor.getString(0);
        // Any non-zero stored value reads as true; 0 reads as false.
        local.isCheckIn = (paramCursor.getLong(1) != 0L);
        // isNull is checked first, so a NULL column stays null in the model instead of being read
        // as text.
        local.checkInSalesVenueId = (paramCursor.isNull(2) ? null : paramCursor.getString(2));
        local.checkInSaleScheduleId = (paramCursor.isNull(3) ? null : paramCursor.getString(3));
        local.userId = paramCursor.getString(4);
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
        // Always five columns and placeholders, with userId last. For example, code 5 gives INSERT
        // OR REPLACE INTO `User` with five ?.
        localStringBuilder.append(" INTO `User` (`deviceToken`,`isCheckIn`,`checkInSalesVenueId`,`checkInSaleScheduleId`,`userId`) VALUES (?,?,?,?,?)");
        return localStringBuilder.toString();
    }

    @Override
    public final void bindArgs(SQLiteStatement paramSQLiteStatement, Object paramObject, boolean paramBoolean) {
        User user = (User) paramObject;
        paramSQLiteStatement.bindString(1, user.deviceToken);
        // The boolean is bound as 1 or 0 to fit the BOOLEAN column that newModelFromCursor reads
        // back with a non-zero test.
        paramSQLiteStatement.bindLong(2, user.isCheckIn ? 1L : 0L);
        // A null check-in value binds SQL NULL explicitly instead of a string.
        if (user.checkInSalesVenueId != null) {
            paramSQLiteStatement.bindString(3, user.checkInSalesVenueId);
        } else {
            paramSQLiteStatement.bindNull(3);
        }
        if (user.checkInSaleScheduleId != null) {
            paramSQLiteStatement.bindString(4, user.checkInSaleScheduleId);
        } else {
            paramSQLiteStatement.bindNull(4);
        }
        paramSQLiteStatement.bindString(5, user.userId);
    }

    @Override
    public final Object[] convertToArgs(Object paramObject, boolean paramBoolean) {
        User user = (User) paramObject;
        // Slots start as null, so the skipped assignments below leave NULL for absent check-in
        // values.
        Object[] arrayOfObject = new Object[5];
        // deviceToken and userId are NOT NULL columns, and a null in either throws; deviceToken is
        // checked first. For example, deviceToken "t", isCheckIn true, no check-in ids and userId
        // "u" give ["t", 1, null, null, "u"].
        if (user.deviceToken == null) {
            throw new IllegalArgumentException("User.deviceToken must not be null, or use @Nullable to declare it as NULL");
        } else {
            arrayOfObject[0] = user.deviceToken;
            arrayOfObject[1] = user.isCheckIn ? 1 : 0;
            if (user.checkInSalesVenueId != null) {
                arrayOfObject[2] = user.checkInSalesVenueId;
            }
            if (user.checkInSaleScheduleId != null) {
                arrayOfObject[3] = user.checkInSaleScheduleId;
            }
            if (user.userId == null) {
                throw new IllegalArgumentException("User.userId must not be null, or use @Nullable to declare it as NULL");
            } else {
                arrayOfObject[4] = user.userId;
                return arrayOfObject;
            }
        }
    }

    @Override
    public final String getTableName() {
        return "User";
    }

    @Override
    public final String getEscapedTableName() {
        return "`User`";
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
        return "`User`";
    }

    @Override
    public final String[] getDefaultResultColumns() {
        // Returns the internal array itself, so a caller changing it would change every later
        // default query on this table.
        return allColumns;
    }

    @Override
    public final String getCreateTableStatement() {
        // The check-in columns have no NOT NULL. A second row with the same userId conflicts, and
        // the conflict clause chosen in getInsertStatement(int, boolean) decides the outcome.
        return "CREATE TABLE `User` (`deviceToken` TEXT NOT NULL, `isCheckIn` BOOLEAN NOT NULL, `checkInSalesVenueId` TEXT , `checkInSaleScheduleId` TEXT , `userId` TEXT PRIMARY KEY)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        // No column is flagged INDEXED; userId as the primary key is the table's only key.
        return Collections.emptyList();
    }
}
