/*
 * Builds UPDATE statements for the GoodsCategory table: each setter stores a column value in the
 * inherited contents map and returns this for chaining, and whereGoodsCategoryId limits which rows
 * the update touches.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class GoodsCategoryUpdater extends Updater<Bookmark2, GoodsCategoryUpdater> {

	final GoodsCategorySchema schema;

	public GoodsCategoryUpdater(OrmaConnection conn, GoodsCategorySchema schema) {
		super(conn);
		this.schema = schema;
	}

	@Override
	public Schema getSchema() {
		return schema;
	}

	public GoodsCategoryUpdater setImageFileUpdateDate(long imageUpdateDate) {
		contents.put("`image_file_update_date`", imageUpdateDate);
		return this;
	}

	public GoodsCategoryUpdater setImageFileName(String imageName) {
		// A null name writes SQL NULL through putNull, because image_file_name is a nullable
		// column.
		if (imageName == null) {
			contents.putNull("`image_file_name`");
		} else {
			contents.put("`image_file_name`", imageName);
		}
		return this;
	}

	public GoodsCategoryUpdater setImageFileUpdateDateBefore(long imageUpdateDateBefore) {
		contents.put("`image_file_update_date_before`", imageUpdateDateBefore);
		return this;
	}

	public GoodsCategoryUpdater setName(String name) {
		if (name == null) {
			contents.putNull("`name`");
		} else {
			contents.put("`name`", name);
		}
		return this;
	}

	/**
	 * sales_venue_id is NOT NULL in the table, so callers must pass a non-null id here.
	 */
	public GoodsCategoryUpdater setSalesVenueId(String salesVenueId) {
		contents.put("`sales_venue_id`", salesVenueId);
		return this;
	}

	/**
	 * Matches on the primary key, so the update affects at most one row.
	 */
	public GoodsCategoryUpdater whereGoodsCategoryId(String goodsCategoryId) {
		return where(schema.goodsCategoryId, "=", goodsCategoryId);
	}
}
