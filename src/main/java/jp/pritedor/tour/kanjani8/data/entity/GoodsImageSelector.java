package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * {@code SELECT * FROM GoodsImage}
 */
public final class GoodsImageSelector extends Selector<CategoryData, GoodsImageSelector> {

    public final GoodsImageSchema schema;

    public GoodsImageSelector(OrmaConnection connection, GoodsImageSchema schema) {
        super(connection);
        this.schema = schema;
    }

    /**
     * Copies the schema reference from the source selector.
     */
    private GoodsImageSelector(GoodsImageSelector selector) {
        super(selector);
        this.schema = selector.schema;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

    /**
     * clone() goes through duplicate(), so it returns a new selector built from this
     * one, never this instance.
     */
    @Override
    public GoodsImageSelector clone() {
        return duplicate();
    }

    private GoodsImageSelector duplicate() {
        return new GoodsImageSelector(this);
    }



    /**
     * Add a where condition: {@code goods_id = ?}
     *
     * @param goodsId {@code goods_id}
     */
    public GoodsImageSelector whereGoodsId(java.lang.String goodsId) {
        // Cast back so that chained calls keep the GoodsImageSelector type.
        return (GoodsImageSelector) where(schema.goodsId, "=", goodsId);
    }
}
