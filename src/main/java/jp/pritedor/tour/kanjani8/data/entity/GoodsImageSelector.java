package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * {@code SELECT * FROM GoodsImage}
 */
public final class GoodsImageSelector extends com.github.gfx.android.orma.h {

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
    public com.github.gfx.android.orma.g n() {
        return schema;
    }

    /**
     * clone() and a() both go through duplicate(), so both return a new selector built from this
     * one, never this instance.
     */
    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return duplicate();
    }

    private GoodsImageSelector duplicate() {
        return new GoodsImageSelector(this);
    }

    @Override
    public com.github.gfx.android.orma.h a() {
        return duplicate();
    }


    /**
     * Add a where condition: {@code goods_id = ?}
     *
     * @param goodsId {@code goods_id}
     */
    public GoodsImageSelector whereGoodsId(java.lang.String goodsId) {
        // Cast back so that chained calls keep the GoodsImageSelector type.
        return (GoodsImageSelector) a(schema.goodsId, "=", goodsId);
    }
}
