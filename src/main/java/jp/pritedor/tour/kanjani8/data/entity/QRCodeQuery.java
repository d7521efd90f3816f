package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Query builder for QRCode. Every copy shares the same schema instance.
 */
public final class QRCodeQuery extends com.github.gfx.android.orma.h {
    public final QRCodeSchema schema;

    public QRCodeQuery(OrmaConnection paramOrmaConnection, QRCodeSchema paramQRCodeSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeSchema;
    }

    private QRCodeQuery(QRCodeQuery paramQRCodeQuery) {
        super(paramQRCodeQuery);
        schema = paramQRCodeQuery.schema;
    }

    private QRCodeQuery copy() {
        return new QRCodeQuery(this);
    }

    @Override
    public final com.github.gfx.android.orma.h a() {
        return copy();
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }

    /**
     * Adds an equality condition on the QRCode id column.
     */
    public final QRCodeQuery whereId(long paramLong) {
        return (QRCodeQuery) a(schema.idColumn, "=", Long.valueOf(paramLong));
    }

    /**
     * Adds an equality condition on salesVenueId, passing the given string as is.
     */
    public final QRCodeQuery whereSalesVenueId(String paramString) {
        return (QRCodeQuery) a(schema.salesVenueIdColumn, "=", paramString);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
