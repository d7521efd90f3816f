package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

public final class GoodsCategoryUpdater extends com.github.gfx.android.orma.i<GoodsCategory, GoodsCategoryUpdater> {

	final GoodsCategorySchema schema;

	public GoodsCategoryUpdater(OrmaConnection conn, GoodsCategorySchema schema) {
		super(conn);
		this.schema = schema;
	}

	@Override
	public com.github.gfx.android.orma.g n() {
		return schema;
	}

	public GoodsCategoryUpdater setImageFileUpdateDate(long imageUpdateDate) {
		a.put("`image_file_update_date`", imageUpdateDate);
		return this;
	}

	/**
	 * Null is written as an explicit SQL NULL, since image_file_name and name are nullable
	 * columns.
	 */
	public GoodsCategoryUpdater setImageFileName(String imageName) {
		if (imageName == null) {
			a.putNull("`image_file_name`");
		} else {
			a.put("`image_file_name`", imageName);
		}
		return this;
	}

	public GoodsCategoryUpdater setImageFileUpdateDateBefore(long imageUpdateDateBefore) {
		a.put("`image_file_update_date_before`", imageUpdateDateBefore);
		return this;
	}

	public GoodsCategoryUpdater setName(String name) {
		if (name == null) {
			a.putNull("`name`");
		} else {
			a.put("`name`", name);
		}
		return this;
	}

	/**
	 * Pass a non-null id: sales_venue_id is declared NOT NULL.
	 */
	public GoodsCategoryUpdater setSalesVenueId(String salesVenueId) {
		a.put("`sales_venue_id`", salesVenueId);
		return this;
	}

	/**
	 * goods_category_id is the primary key, so this targets at most one row.
	 */
	public GoodsCategoryUpdater whereGoodsCategoryId(String goodsCategoryId) {
		return a(schema.goodsCategoryId, "=", goodsCategoryId);
	}
}
