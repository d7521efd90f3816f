/*
 * Maps the GoodsImage table to CategoryData objects for Orma. It declares seven column
 * definitions, builds the CREATE TABLE and index SQL and the INSERT text, and converts between
 * model fields and SQL values. Reads go through newModelFromCursor, which takes fixed cursor
 * positions 0 to 6. Writes pair getInsertStatement with bindArgs or convertToArgs, and all of them
 * must get the same replaceIfDuplicated value, because that flag decides whether id is part of the
 * statement. Model field names differ from column names (soldOut holds zoomable_flag, venueId
 * holds goods_id, count holds sortOrder), so the mapping exists only in these methods.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsImageSchema implements Schema {

    /**
     * The shared instance is created when the class initializes and is passed through
     * Schemas.register. OrmaDatabase lists it in SCHEMAS and gives it to every GoodsImage
     * inserter, selector, deleter and updater it creates.
     */
    public static final GoodsImageSchema INSTANCE = Schemas.register(new GoodsImageSchema());

    /**
     * {@code image_file_name}
     */
    public final ColumnDef<CategoryData, String> imageFileName = new ColumnDef<CategoryData, String>(this, "image_file_name", String.class, "TEXT", ColumnDef.INDEXED) {};
    /**
     * {@code image_file_update_date}
     */
    public final ColumnDef<CategoryData, Long> imageFileUpdateDate = new ColumnDef<CategoryData, Long>(this, "image_file_update_date", long.class, "INTEGER", 0) {};
    /**
     * {@code image_file_update_date_before}
     */
    public final ColumnDef<CategoryData, Long> imageFileUpdateDateBefore = new ColumnDef<CategoryData, Long>(this, "image_file_update_date_before", long.class, "INTEGER", 0) {};
    /**
     * {@code zoomable_flag}
     */
    public final ColumnDef<CategoryData, Boolean> zoomableFlag = new ColumnDef<CategoryData, Boolean>(this, "zoomable_flag", boolean.class, "BOOLEAN", 0) {};
    /**
     * {@code goods_id}
     */
    public final ColumnDef<CategoryData, String> goodsId = new ColumnDef<CategoryData, String>(this, "goods_id", String.class, "TEXT", ColumnDef.INDEXED) {};
    /**
     * {@code sortOrder}
     */
    public final ColumnDef<CategoryData, Integer> sortOrder = new ColumnDef<CategoryData, Integer>(this, "sortOrder", int.class, "INTEGER", 0) {};
    /**
     * {@code id}
     */
    public final ColumnDef<CategoryData, Long> id = new ColumnDef<CategoryData, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {};
    /**
     * Built in the constructor after the field initializers have run, so every column object
     * already exists. Its order must match the cursor indices read in newModelFromCursor(Cursor).
     */
    private final String[] columnNames;

    /**
     * Always null, so getEscapedTableAlias() always returns null.
     */
    private final String tableAlias = null;

    public GoodsImageSchema() {
        // Columns are read in the same order as the CREATE TABLE statement, with id last, so
        // getDefaultResultColumns returns seven names and id sits at index 6.
        columnNames = new String[]{
                imageFileName.getQualifiedName(),
                imageFileUpdateDate.getQualifiedName(),
                imageFileUpdateDateBefore.getQualifiedName(),
                zoomableFlag.getQualifiedName(),
                goodsId.getQualifiedName(),
                sortOrder.getQualifiedName(),
                id.getQualifiedName()
        };
    }


    @Override
    public Class<CategoryData> getModelClass() {
        return CategoryData.class;
    }

    /**
     * Values are read by position, not by name, so the cursor must come from a query whose result
     * columns follow columnNames. Index 4 fills venueId from goods_id, and index 5 fills count
     * from sortOrder.
     */
    @Override
    public java.lang.Object newModelFromCursor(Cursor cursor) {
        CategoryData model = new CategoryData();
        model.imageFileName = cursor.getString(0);
        model.updateDate = cursor.getLong(1);
        model.updateDateBefore = cursor.getLong(2);
        // zoomable_flag is read as a number. A value of 0 gives false, and any other value, such
        // as 1, gives true.
        model.soldOut = cursor.getLong(3) != 0;
        model.venueId = cursor.getString(4);
        model.count = cursor.getInt(5);
        model.id = cursor.getLong(6);
        return model;
    }

    /**
     * onConflict selects the SQLite conflict clause. 0 adds none, 1 to 5 add ROLLBACK, ABORT,
     * FAIL, IGNORE and REPLACE in that order, and any other value throws. For example, onConflict
     * 4 with replaceIfDuplicated true gives INSERT OR IGNORE INTO `GoodsImage` with six columns
     * and six placeholders.
     */
    @Override
    public java.lang.String getInsertStatement(int onConflict, boolean replaceIfDuplicated) {
        java.lang.StringBuilder sql = new java.lang.StringBuilder();
        sql.append("INSERT");
        switch (onConflict) {
            case 0:
                break;
            case 1:
                sql.append(" OR ROLLBACK");
                break;
            case 2:
                sql.append(" OR ABORT");
                break;
            case 3:
                sql.append(" OR FAIL");
                break;
            case 4:
                sql.append(" OR IGNORE");
                break;
            case 5:
                sql.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // When the flag is true, id is left out and SQLite assigns it through AUTOINCREMENT. When
        // it is false, the model's id is written as a seventh value.
        if (replaceIfDuplicated) {
            sql.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`) VALUES (?,?,?,?,?,?)");
        } else {
            sql.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?,?)");
        }

        return sql.toString();
    }

    /**
     * SQLite placeholders are 1-based, so model values go to positions 1 to 6 in the order of the
     * INSERT column list. The replaceIfDuplicated value must be the one given to
     * getInsertStatement, so that position 7 exists only when the statement has an id placeholder.
     */
    @Override
    public void bindArgs(SQLiteStatement statement, java.lang.Object object, boolean replaceIfDuplicated) {
        CategoryData model = (CategoryData) object;
        statement.bindString(1, model.imageFileName);
        statement.bindLong(2, model.updateDate);
        statement.bindLong(3, model.updateDateBefore);
        // The boolean is written as 1 or 0, which newModelFromCursor reads back through the != 0
        // test.
        statement.bindLong(4, model.soldOut ? 1L : 0L);
        statement.bindString(5, model.venueId);
        statement.bindLong(6, model.count);
        if (!replaceIfDuplicated) {
            statement.bindLong(7, model.id);
        }
    }

    /**
     * Holds the same values as bindArgs in a 0-based array. It has six entries when
     * replaceIfDuplicated is true, and seven with id last when it is false.
     */
    @Override
    public java.lang.Object[] convertToArgs(java.lang.Object object, boolean replaceIfDuplicated) {
        CategoryData model = (CategoryData) object;
        java.lang.Object[] values = new java.lang.Object[(replaceIfDuplicated ? 6 : 7)];

        // The two TEXT NOT NULL columns are checked here. A null in either one throws
        // IllegalArgumentException, so no array is returned.
        if (model.imageFileName == null) {
            throw new java.lang.IllegalArgumentException("GoodsImage.imageFileName must not be null, or use @Nullable to declare it as NULL");
        }
        values[0] = model.imageFileName;
        values[1] = model.updateDate;
        values[2] = model.updateDateBefore;
        // Stored as Integer 1 or 0, the same encoding bindArgs uses.
        values[3] = model.soldOut ? 1 : 0;
        if (model.venueId == null) {
            throw new java.lang.IllegalArgumentException("GoodsImage.goodsId must not be null, or use @Nullable to declare it as NULL");
        }
        values[4] = model.venueId;
        values[5] = model.count;
        if (!replaceIfDuplicated) {
            values[6] = model.id;
        }

        return values;
    }

    @Override
    public java.lang.String getTableName() {
        return "GoodsImage";
    }

    @Override
    public java.lang.String getEscapedTableName() {
        return "`GoodsImage`";
    }

    @Override
    public java.lang.String getEscapedTableAlias() {
        return tableAlias != null ? "`" + tableAlias + "`" : null;
    }

    /**
     * Returns the escaped table name with no alias, the same text as getEscapedTableName.
     */
    @Override
    public java.lang.String getSelectFromTableClause() {
        return "`GoodsImage`";
    }

    @Override
    public java.lang.String[] getDefaultResultColumns() {
        return columnNames;
    }

    /**
     * Every column is NOT NULL except id. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
     * supplies its value when an insert leaves it out.
     */
    @Override
    public java.lang.String getCreateTableStatement() {
        java.lang.StringBuilder sql = new java.lang.StringBuilder();
        sql.append("CREATE TABLE `GoodsImage`");
        sql.append(" (");
        sql.append("`image_file_name` TEXT NOT NULL");
        sql.append(", `image_file_update_date` INTEGER NOT NULL");
        sql.append(", `image_file_update_date_before` INTEGER NOT NULL");
        sql.append(", `zoomable_flag` BOOLEAN NOT NULL");
        sql.append(", `goods_id` TEXT NOT NULL");
        sql.append(", `sortOrder` INTEGER NOT NULL");
        sql.append(", `id` INTEGER PRIMARY KEY AUTOINCREMENT");
        sql.append(")");
        return sql.toString();
    }

    /**
     * There is one index for each column declared with ColumnDef.INDEXED: image_file_name and
     * goods_id. GoodsImageSelector.whereGoodsId filters on the goods_id column.
     */
    @Override
    public List<java.lang.String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_image_file_name_on_GoodsImage` ON `GoodsImage` (`image_file_name`)",
                "CREATE INDEX `index_goods_id_on_GoodsImage` ON `GoodsImage` (`goods_id`)"
                      );
    }
}
