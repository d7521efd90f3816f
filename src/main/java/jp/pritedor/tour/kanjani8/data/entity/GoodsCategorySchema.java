/*
 * Maps the Bookmark2 model onto the GoodsCategory SQLite table for the Orma library: it names the
 * six columns, supplies the CREATE TABLE, index and INSERT SQL, and converts between Bookmark2
 * fields and column values. One column order is shared by allColumns, the INSERT column list and
 * the CREATE TABLE statement, and bindArgs, convertToArgs and newModelFromCursor all depend on it
 * by position. Bookmark2 fields land in columns with different names: page in image_file_name,
 * updateTime in image_file_update_date, rowId in image_file_update_date_before, thumbnail in name,
 * and description in sales_venue_id.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

public final class GoodsCategorySchema implements Schema {
	/**
	 * Registered with Orma's Schemas registry when the class loads, and used as the shared default
	 * schema.
	 */
	public static final GoodsCategorySchema INSTANCE = Schemas.register(new GoodsCategorySchema());

	private final String alias;

	public final ColumnDef<Bookmark2, String> imageFileName;

	public final ColumnDef<Bookmark2, Long> imageFileUpdateDate;

	public final ColumnDef<Bookmark2, Long> imageFileUpdateDateBefore;

	public final ColumnDef<Bookmark2, String> name;

	public final ColumnDef<Bookmark2, String> salesVenueId;

	public final ColumnDef<Bookmark2, String> goodsCategoryId;

	/**
	 * Qualified column names in table order, returned as the default SELECT columns;
	 * newModelFromCursor reads cursor indexes 0 to 5 in this same order.
	 */
	private final String[] allColumns;

	public GoodsCategorySchema() {
		// Always null with this constructor, so getEscapedTableAlias() returns null for INSTANCE.
		this.alias = null;

		imageFileName = new ColumnDef<Bookmark2, String>(this, "image_file_name", String.class, "TEXT", ColumnDef.NULLABLE) {
		};

		imageFileUpdateDate = new ColumnDef<Bookmark2, Long>(this, "image_file_update_date", long.class, "INTEGER", 0) {
		};

		imageFileUpdateDateBefore = new ColumnDef<Bookmark2, Long>(this, "image_file_update_date_before", long.class, "INTEGER", 0) {
		};

		name = new ColumnDef<Bookmark2, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {
		};

		salesVenueId = new ColumnDef<Bookmark2, String>(this, "sales_venue_id", String.class, "TEXT", ColumnDef.INDEXED) {
		};

		// goods_category_id is the PRIMARY KEY and is filled from Bookmark2.title, not from a
		// field of the same name.
		goodsCategoryId = new ColumnDef<Bookmark2, String>(this, "goods_category_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
		};

		allColumns = new String[]{
				imageFileName.getQualifiedName(),
				imageFileUpdateDate.getQualifiedName(),
				imageFileUpdateDateBefore.getQualifiedName(),
				name.getQualifiedName(),
				salesVenueId.getQualifiedName(),
				goodsCategoryId.getQualifiedName()
		};
	}

	@Override
	public Class<Bookmark2> getModelClass() {
		return Bookmark2.class;
	}

	@Override
	public String getTableName() {
		return "GoodsCategory";
	}

	@Override
	public String getEscapedTableName() {
		return "`GoodsCategory`";
	}

	@Override
	public String getEscapedTableAlias() {
		return alias != null ? ("`" + alias + "`") : null;
	}

	@Override
	public String getSelectFromTableClause() {
		return "`GoodsCategory`";
	}

	@Override
	public String[] getDefaultResultColumns() {
		return allColumns;
	}

	@Override
	public String getCreateTableStatement() {
		// Only image_file_name and name accept NULL; the two INTEGER columns and sales_venue_id
		// are NOT NULL, which matches the null checks in convertToArgs.
		return "CREATE TABLE `GoodsCategory` (`image_file_name` TEXT , `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `name` TEXT , `sales_venue_id` TEXT NOT NULL, `goods_category_id` TEXT PRIMARY KEY)";
	}

	@Override
	public List<String> getCreateIndexStatements() {
		// A single index on sales_venue_id, the column that
		// GoodsCategorySelector.whereSalesVenueId filters on.
		return Arrays.asList(
				"CREATE INDEX `index_sales_venue_id_on_GoodsCategory` ON `GoodsCategory` (`sales_venue_id`)"
		);
	}

	@Override
	public void bindArgs(SQLiteStatement stmt, Object model, boolean insertAll) {
		// SQLite bind indexes are 1-based, so index n fills the nth ? in the VALUES list built by
		// getInsertStatement.
		Bookmark2 _model = (Bookmark2) model;
		// Nullable text columns bind SQL NULL explicitly instead of a string.
		if (_model.page != null) {
			stmt.bindString(1, _model.page);
		} else {
			stmt.bindNull(1);
		}
		stmt.bindLong(2, _model.updateTime);
		stmt.bindLong(3, _model.rowId);
		if (_model.thumbnail != null) {
			stmt.bindString(4, _model.thumbnail);
		} else {
			stmt.bindNull(4);
		}
		stmt.bindString(5, _model.description);
		stmt.bindString(6, _model.title);
	}

	@Override
	public Object[] convertToArgs(Object model, boolean insertAll) {
		Bookmark2 _model = (Bookmark2) model;
		// Holds the same six values as bindArgs, but in a 0-based array; a null nullable field
		// simply leaves its slot null.
		Object[] result = new Object[6];
		if (_model.page != null) {
			result[0] = _model.page;
		}
		result[1] = _model.updateTime;
		result[2] = _model.rowId;
		if (_model.thumbnail != null) {
			result[3] = _model.thumbnail;
		}
		// sales_venue_id and goods_category_id are required, so a null description or title fails
		// here before any SQL runs.
		if (_model.description == null) {
			throw new IllegalArgumentException("GoodsCategory.venueId must not be null, or use @Nullable to declare it as NULL");
		}
		result[4] = _model.description;
		if (_model.title == null) {
			throw new IllegalArgumentException("GoodsCategory.id must not be null, or use @Nullable to declare it as NULL");
		}
		result[5] = _model.title;
		return result;
	}

	@Override
	public Object newModelFromCursor(Cursor cursor) {
		Bookmark2 model = new Bookmark2();
		// Columns are read by index, so the query must select getDefaultResultColumns in that
		// order; the two nullable columns are checked with isNull first.
		model.page = cursor.isNull(0) ? null : cursor.getString(0);
		model.updateTime = cursor.getLong(1);
		model.rowId = cursor.getLong(2);
		model.thumbnail = !cursor.isNull(3) ? cursor.getString(3) : null;
		model.description = cursor.getString(4);
		model.title = cursor.getString(5);
		return model;
	}

	@Override
	public String getInsertStatement(int conflictAlgorithm, boolean withoutRowid) {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT");
		// The codes follow the CONFLICT_ constants of Android's SQLiteDatabase: 0 none, 1
		// rollback, 2 abort, 3 fail, 4 ignore, 5 replace. For example, 5 yields "INSERT OR REPLACE
		// INTO `GoodsCategory` ...", which replaces any existing row with the same
		// goods_category_id.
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
		sb.append(" INTO `GoodsCategory` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`name`,`sales_venue_id`,`goods_category_id`) VALUES (?,?,?,?,?,?)");
		return sb.toString();
	}
}
