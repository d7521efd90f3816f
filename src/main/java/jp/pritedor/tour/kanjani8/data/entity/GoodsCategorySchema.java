package jp.pritedor.tour.kanjani8.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.b_2;

import java.util.Arrays;
import java.util.List;

/**
 * Table definition for GoodsCategory. Column order must stay the same in allColumns, CREATE TABLE,
 * the INSERT list, bind indices 1–6 and array and cursor indices 0–5, because every step addresses
 * columns by position.
 */
public final class GoodsCategorySchema implements com.github.gfx.android.orma.g {
	public static final GoodsCategorySchema INSTANCE = com.github.gfx.android.orma.c.c.a(new GoodsCategorySchema());

	private final String alias;

	public final b_2<GoodsCategory, String> imageFileName;

	public final b_2<GoodsCategory, Long> imageFileUpdateDate;

	public final b_2<GoodsCategory, Long> imageFileUpdateDateBefore;

	public final b_2<GoodsCategory, String> name;

	public final b_2<GoodsCategory, String> salesVenueId;

	public final b_2<GoodsCategory, String> goodsCategoryId;

	private final String[] allColumns;

	public GoodsCategorySchema() {
		// Always null with this constructor, so d() returns null for INSTANCE.
		this.alias = null;

		imageFileName = new b_2<GoodsCategory, String>(this, "image_file_name", String.class, "TEXT", b_2.d) {
		};

		// Primitive long fields become NOT NULL INTEGER columns, so reads use getLong without an
		// isNull check.
		imageFileUpdateDate = new b_2<GoodsCategory, Long>(this, "image_file_update_date", long.class, "INTEGER", 0) {
		};

		imageFileUpdateDateBefore = new b_2<GoodsCategory, Long>(this, "image_file_update_date_before", long.class, "INTEGER", 0) {
		};

		name = new b_2<GoodsCategory, String>(this, "name", String.class, "TEXT", b_2.d) {
		};

		salesVenueId = new b_2<GoodsCategory, String>(this, "sales_venue_id", String.class, "TEXT", b_2.e) {
		};

		// goods_category_id is the PRIMARY KEY and is filled from GoodsCategory.id, not from a
		// field of the same name.
		goodsCategoryId = new b_2<GoodsCategory, String>(this, "goods_category_id", String.class, "TEXT", b_2.a) {
		};

		allColumns = new String[]{
				imageFileName.b(),
				imageFileUpdateDate.b(),
				imageFileUpdateDateBefore.b(),
				name.b(),
				salesVenueId.b(),
				goodsCategoryId.b()
		};
	}

	@Override
	public Class<GoodsCategory> a() {
		return GoodsCategory.class;
	}

	@Override
	public String b() {
		return "GoodsCategory";
	}

	@Override
	public String c() {
		return "`GoodsCategory`";
	}

	@Override
	public String d() {
		return alias != null ? ("`" + alias + "`") : null;
	}

	@Override
	public String e() {
		return "`GoodsCategory`";
	}

	@Override
	public String[] f() {
		return allColumns;
	}

	@Override
	public String g() {
		return "CREATE TABLE `GoodsCategory` (`image_file_name` TEXT , `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `name` TEXT , `sales_venue_id` TEXT NOT NULL, `goods_category_id` TEXT PRIMARY KEY)";
	}

	@Override
	public List<String> h() {
		// Covers the column filtered by GoodsCategorySelector.whereSalesVenueId.
		return Arrays.asList(
				"CREATE INDEX `index_sales_venue_id_on_GoodsCategory` ON `GoodsCategory` (`sales_venue_id`)"
		);
	}

	@Override
	public void a(SQLiteStatement stmt, Object model, boolean insertAll) {
		jp.pritedor.tour.kanjani8.data.entity.GoodsCategory _model = (jp.pritedor.tour.kanjani8.data.entity.GoodsCategory) model;
		// Bind indices are 1-based and follow the INSERT column list.
		if (_model.imageFileName != null) {
			stmt.bindString(1, _model.imageFileName);
		} else {
			stmt.bindNull(1);
		}
		stmt.bindLong(2, _model.imageFileUpdateDate);
		stmt.bindLong(3, _model.imageFileUpdateDateBefore);
		if (_model.name != null) {
			stmt.bindString(4, _model.name);
		} else {
			stmt.bindNull(4);
		}
		// No null check here. SQLiteStatement.bindString throws IllegalArgumentException on null,
		// so salesVenueId and id must be set before insert.
		stmt.bindString(5, _model.salesVenueId);
		stmt.bindString(6, _model.id);
	}

	@Override
	public Object[] a(Object model, boolean insertAll) {
		jp.pritedor.tour.kanjani8.data.entity.GoodsCategory _model = (jp.pritedor.tour.kanjani8.data.entity.GoodsCategory) model;
		// Slots are 0-based, one per column in INSERT order. A null nullable field leaves its slot
		// null.
		Object[] result = new Object[6];
		if (_model.imageFileName != null) {
			result[0] = _model.imageFileName;
		}
		result[1] = _model.imageFileUpdateDate;
		result[2] = _model.imageFileUpdateDateBefore;
		if (_model.name != null) {
			result[3] = _model.name;
		}
		// Non-null columns fail fast with the field named, instead of with a database constraint
		// error.
		if (_model.salesVenueId == null) {
			throw new IllegalArgumentException("GoodsCategory.venueId must not be null, or use @Nullable to declare it as NULL");
		}
		result[4] = _model.salesVenueId;
		if (_model.id == null) {
			throw new IllegalArgumentException("GoodsCategory.id must not be null, or use @Nullable to declare it as NULL");
		}
		result[5] = _model.id;
		return result;
	}

	@Override
	public Object a(Cursor cursor) {
		jp.pritedor.tour.kanjani8.data.entity.GoodsCategory model = new jp.pritedor.tour.kanjani8.data.entity.GoodsCategory();
		// Indices assume the query selected allColumns in declared order.
		model.imageFileName = cursor.isNull(0) ? null : cursor.getString(0);
		model.imageFileUpdateDate = cursor.getLong(1);
		model.imageFileUpdateDateBefore = cursor.getLong(2);
		model.name = !cursor.isNull(3) ? cursor.getString(3) : null;
		// Read without isNull checks because these columns are declared NOT NULL or PRIMARY KEY.
		model.salesVenueId = cursor.getString(4);
		model.id = cursor.getString(5);
		return model;
	}

	@Override
	public String a(int conflictAlgorithm, boolean withoutRowid) {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT");
		// Codes 0–5 map to SQLite ON CONFLICT clauses, and 0 emits a plain INSERT. Any other value
		// throws.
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
