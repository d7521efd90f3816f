/*
 * Describes the AppInformation table for the Orma mapper. It holds twelve column definitions, the
 * CREATE TABLE text, the INSERT text, and the conversions between a row and an AppInformation
 * object. One instance is built in the static block and registered. The constructor's column
 * order, with id last, is the order that newModelFromCursor, getInsertStatement, bindArgs and
 * convertToArgs all share. Insert callers pick a conflict code and a flag saying whether id is
 * left for SQLite to assign. bindArgs or convertToArgs must then get the same flag, so the number
 * of values matches the placeholders.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Collections;
import java.util.List;

public final class AppInformationSchema implements Schema {
    /**
     * Set once when the class loads, to whatever Schemas.register returns for the schema built
     * there.
     */
    public static final AppInformationSchema INSTANCE;
    public final ColumnDef<AppInformation, Long> appVersionUpdateDateColumn;
    /**
     * Qualified column names in cursor order; built once in the constructor and handed out by
     * getDefaultResultColumns.
     */
    private final String[] allColumns;
    /**
     * Fixed at null, so getEscapedTableAlias returns null and queries on this table carry no
     * alias.
     */
    private final String alias = null;
    public final ColumnDef<AppInformation, Long> categoryUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> concertUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> dictionaryUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> goodsUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> idColumn;
    public final ColumnDef<AppInformation, Long> informationUpdateDateColumn;
    /**
     * Kept in a BOOLEAN column but written and read as the long values 0 and 1.
     */
    public final ColumnDef<AppInformation, Boolean> isEnableSmartARColumn;
    public final ColumnDef<AppInformation, Long> manualUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> qaUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> salesUpdateDateColumn;
    public final ColumnDef<AppInformation, Long> salesVenueUpdateDateColumn;

    static {
        // Runs once at class load, before INSTANCE can be read by any caller.
        INSTANCE = Schemas.register(new AppInformationSchema());
    }

    public AppInformationSchema() {
        super();
        // PRIMARY_KEY, AUTO_VALUE and AUTOINCREMENT together let the insert text and argument
        // arrays leave id out and have SQLite fill it.
        this.idColumn = new ColumnDef(this, "id", Long.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
        };
        // The date columns are primitive longs with no flags, which matches the NOT NULL each gets
        // in the create text.
        this.concertUpdateDateColumn = new ColumnDef(this, "concertUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.goodsUpdateDateColumn = new ColumnDef(this, "goodsUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.categoryUpdateDateColumn = new ColumnDef(this, "categoryUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.salesUpdateDateColumn = new ColumnDef(this, "salesUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.salesVenueUpdateDateColumn = new ColumnDef(this, "salesVenueUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.informationUpdateDateColumn = new ColumnDef(this, "informationUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.dictionaryUpdateDateColumn = new ColumnDef(this, "dictionaryUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.appVersionUpdateDateColumn = new ColumnDef(this, "appVersionUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.qaUpdateDateColumn = new ColumnDef(this, "qaUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.manualUpdateDateColumn = new ColumnDef(this, "manualUpdateDate", Long.TYPE, "INTEGER", 0) {
        };
        this.isEnableSmartARColumn = new ColumnDef(this, "isEnableSmartAR", Boolean.TYPE, "BOOLEAN", 0) {
        };
        // This order fixes the cursor indexes in newModelFromCursor(Cursor) and the column order of
        // the INSERT. Reordering it without changing both would put values into the wrong fields.
        this.allColumns = new String[]{
                this.concertUpdateDateColumn.getQualifiedName(),
                this.goodsUpdateDateColumn.getQualifiedName(),
                this.categoryUpdateDateColumn.getQualifiedName(),
                this.salesUpdateDateColumn.getQualifiedName(),
                this.salesVenueUpdateDateColumn.getQualifiedName(),
                this.informationUpdateDateColumn.getQualifiedName(),
                this.dictionaryUpdateDateColumn.getQualifiedName(),
                this.appVersionUpdateDateColumn.getQualifiedName(),
                this.qaUpdateDateColumn.getQualifiedName(),
                this.manualUpdateDateColumn.getQualifiedName(),
                this.isEnableSmartARColumn.getQualifiedName(),
                this.idColumn.getQualifiedName()
        };
    }

    @Override
    public final Class<AppInformation> getModelClass() {
        return AppInformation.class;
    }

    @Override
    public final Object newModelFromCursor(Cursor paramCursor) {
        // Reads by position, not by name, so the cursor must come from a query over
        // getDefaultResultColumns in that order; index 11 is id.
        AppInformation local = new AppInformation();
        local.concertUpdateDate = paramCursor.getLong(0);
        local.goodsUpdateDate = paramCursor.getLong(1);
        local.categoryUpdateDate = paramCursor.getLong(2);
        local.salesUpdateDate = paramCursor.getLong(3);
        local.salesVenueUpdateDate = paramCursor.getLong(4);
        local.informationUpdateDate = paramCursor.getLong(5);
        local.dictionaryUpdateDate = paramCursor.getLong(6);
        local.appVersionUpdateDate = paramCursor.getLong(7);
        local.qaUpdateDate = paramCursor.getLong(8);
        local.manualUpdateDate = paramCursor.getLong(9);
        // Any non-zero stored value counts as true: a stored 1 or 2 both give true, and only 0
        // gives false.
        boolean bool = false;
        if (paramCursor.getLong(10) != 0L) {
            bool = true;
        }
        local.isEnableSmartAR = bool;
        local.id = paramCursor.getLong(11);
        return local;
    }

    @Override
    public final String getInsertStatement(int paramInt, boolean paramBoolean) {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("INSERT");
        // Conflict codes 0 to 5 map to a plain INSERT and the five SQLite OR clauses; any other
        // value throws before any text is returned.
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
        // When the flag is true, the id column and the twelfth placeholder are left out so SQLite
        // assigns the key. For example, code 5 with true gives INSERT OR REPLACE INTO
        // `AppInformation` with eleven columns and eleven ?.
        if (paramBoolean) {
            localStringBuilder.append(" INTO `AppInformation` (`concertUpdateDate`,`goodsUpdateDate`,`categoryUpdateDate`,`salesUpdateDate`,`salesVenueUpdateDate`,`informationUpdateDate`,`dictionaryUpdateDate`,`appVersionUpdateDate`,`qaUpdateDate`,`manualUpdateDate`,`isEnableSmartAR`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            localStringBuilder.append(" INTO `AppInformation` (`concertUpdateDate`,`goodsUpdateDate`,`categoryUpdateDate`,`salesUpdateDate`,`salesVenueUpdateDate`,`informationUpdateDate`,`dictionaryUpdateDate`,`appVersionUpdateDate`,`qaUpdateDate`,`manualUpdateDate`,`isEnableSmartAR`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return localStringBuilder.toString();
    }

    @Override
    public final void bindArgs(SQLiteStatement paramSQLiteStatement, Object paramObject, boolean paramBoolean) {
        // Binds in the insert text's order, starting at index 1. The flag must match the one given
        // to getInsertStatement, or index 12 is missing or left unbound.
        AppInformation local = (AppInformation) paramObject;
        paramSQLiteStatement.bindLong(1, local.concertUpdateDate);
        paramSQLiteStatement.bindLong(2, local.goodsUpdateDate);
        paramSQLiteStatement.bindLong(3, local.categoryUpdateDate);
        paramSQLiteStatement.bindLong(4, local.salesUpdateDate);
        paramSQLiteStatement.bindLong(5, local.salesVenueUpdateDate);
        paramSQLiteStatement.bindLong(6, local.informationUpdateDate);
        paramSQLiteStatement.bindLong(7, local.dictionaryUpdateDate);
        paramSQLiteStatement.bindLong(8, local.appVersionUpdateDate);
        paramSQLiteStatement.bindLong(9, local.qaUpdateDate);
        paramSQLiteStatement.bindLong(10, local.manualUpdateDate);
        // The boolean becomes 1 or 0 to fit the BOOLEAN column, the reverse of the non-zero test
        // in newModelFromCursor.
        paramSQLiteStatement.bindLong(11, local.isEnableSmartAR ? 1L : 0L);
        if (!paramBoolean) {
            paramSQLiteStatement.bindLong(12, local.id);
        }
    }

    @Override
    public final Object[] convertToArgs(Object paramObject, boolean paramBoolean) {
        AppInformation local = (AppInformation) paramObject;
        // The size follows the flag: 11 values without id, 12 with it, in the same order as the
        // insert text's placeholders.
        Object[] arrayOfObject = new Object[paramBoolean ? 11 : 12];
        arrayOfObject[0] = local.concertUpdateDate;
        arrayOfObject[1] = local.goodsUpdateDate;
        arrayOfObject[2] = local.categoryUpdateDate;
        arrayOfObject[3] = local.salesUpdateDate;
        arrayOfObject[4] = local.salesVenueUpdateDate;
        arrayOfObject[5] = local.informationUpdateDate;
        arrayOfObject[6] = local.dictionaryUpdateDate;
        arrayOfObject[7] = local.appVersionUpdateDate;
        arrayOfObject[8] = local.qaUpdateDate;
        arrayOfObject[9] = local.manualUpdateDate;
        // Stored here as the Integer 1 or 0, while bindArgs binds the same flag as a long.
        arrayOfObject[10] = local.isEnableSmartAR ? 1 : 0;
        if (!paramBoolean) {
            arrayOfObject[11] = local.id;
        }
        return arrayOfObject;
    }

    @Override
    public final String getTableName() {
        return "AppInformation";
    }

    @Override
    public final String getEscapedTableName() {
        return "`AppInformation`";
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
        // Just the escaped table name, with no alias or join, since alias is always null.
        return "`AppInformation`";
    }

    @Override
    public final String[] getDefaultResultColumns() {
        // Returns the array itself, not a copy, so a caller changing it would change every later
        // default query on this table.
        return allColumns;
    }

    @Override
    public final String getCreateTableStatement() {
        // Every column except id is NOT NULL. id is INTEGER PRIMARY KEY AUTOINCREMENT, which lets
        // SQLite fill it when the insert omits it.
        return "CREATE TABLE `AppInformation` (`concertUpdateDate` INTEGER NOT NULL, `goodsUpdateDate` INTEGER NOT NULL, `categoryUpdateDate` INTEGER NOT NULL, `salesUpdateDate` INTEGER NOT NULL, `salesVenueUpdateDate` INTEGER NOT NULL, `informationUpdateDate` INTEGER NOT NULL, `dictionaryUpdateDate` INTEGER NOT NULL, `appVersionUpdateDate` INTEGER NOT NULL, `qaUpdateDate` INTEGER NOT NULL, `manualUpdateDate` INTEGER NOT NULL, `isEnableSmartAR` BOOLEAN NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final List<String> getCreateIndexStatements() {
        // No column here is flagged INDEXED, so there are no index statements to run after the
        // table is created.
        return Collections.emptyList();
    }
}
