package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

public final class GoodsCategorySelector extends com.github.gfx.android.orma.h {

	public final GoodsCategorySchema schema;

	public GoodsCategorySelector(OrmaConnection relation, GoodsCategorySchema schema) {
		super(relation);
		this.schema = schema;
	}

	/**
	 * Copies share the same schema instance. a() and clone() use this copy instead of
	 * Object.clone().
	 */
	private GoodsCategorySelector(GoodsCategorySelector from) {
		super(from);
		this.schema = from.schema;
	}

	private GoodsCategorySelector copySelector() {
		return new GoodsCategorySelector(this);
	}

	@Override
	public com.github.gfx.android.orma.h a() {
		return copySelector();
	}

	@Override
	public com.github.gfx.android.orma.g n() {
		return schema;
	}

    /**
     * Equality filter on sales_venue_id, the column indexed in GoodsCategorySchema.
     */
    public GoodsCategorySelector whereSalesVenueId(String salesVenueId) {
        return (GoodsCategorySelector) a(schema.salesVenueId, "=", salesVenueId);
    }

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copySelector();
	}
}
