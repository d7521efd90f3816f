/*
 * Builds SELECT queries on the QRCodeGoods table that return Bookmark objects, using the schema
 * given at construction.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class QRCodeGoodsQuery extends Selector<Bookmark, QRCodeGoodsQuery> {
    public final QRCodeGoodsSchema schema;

    public QRCodeGoodsQuery(OrmaConnection paramOrmaConnection, QRCodeGoodsSchema paramQRCodeGoodsSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeGoodsSchema;
    }

    private QRCodeGoodsQuery(QRCodeGoodsQuery paramQRCodeGoodsQuery) {
        super(paramQRCodeGoodsQuery);
        schema = paramQRCodeGoodsQuery.schema;
    }

    private QRCodeGoodsQuery copy() {
        return new QRCodeGoodsQuery(this);
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }

    /**
     * Filters on qr_code_id, not on the row's own id, so it matches every goods row tied to one QR
     * code; whereId(7) tests qr_code_id = 7.
     */
    public final QRCodeGoodsQuery whereId(long paramLong) {
        return (QRCodeGoodsQuery) where(schema.qrCodeIdColumn, "=", Long.valueOf(paramLong));
    }

    @Override
    public final QRCodeGoodsQuery clone() {
        return copy();
    }
}
