/*
 * Query builder over the GoodsCategory table that returns Bookmark2 rows; it extends Orma's
 * Selector and adds one filter on sales_venue_id.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class GoodsCategorySelector extends Selector<Bookmark2, GoodsCategorySelector> {

	public final GoodsCategorySchema schema;

	public GoodsCategorySelector(OrmaConnection relation, GoodsCategorySchema schema) {
		super(relation);
		this.schema = schema;
	}

	/**
	 * Copies share the same schema instance. clone() uses this copy instead of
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
	public Schema getSchema() {
		return schema;
	}

    /**
     * Adds an equality condition on sales_venue_id; the cast narrows the inherited where result
     * back to this selector type so that calls can be chained.
     */
    public GoodsCategorySelector whereSalesVenueId(String salesVenueId) {
        return (GoodsCategorySelector) where(schema.salesVenueId, "=", salesVenueId);
    }

	@Override
	public GoodsCategorySelector clone() {
		return copySelector();
	}
}
