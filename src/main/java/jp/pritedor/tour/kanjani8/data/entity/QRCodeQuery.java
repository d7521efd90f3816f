/*
 * Builds SELECT queries on the QRCode table that return Memo objects. Each where method adds one
 * equality test on a column of the QRCodeSchema given at construction.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class QRCodeQuery extends Selector<Memo, QRCodeQuery> {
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
    public final Schema getSchema() {
        return schema;
    }

    /**
     * Matches the primary key id, so the result has at most one row.
     */
    public final QRCodeQuery whereId(long paramLong) {
        return (QRCodeQuery) where(schema.idColumn, "=", Long.valueOf(paramLong));
    }

    /**
     * Matches salesVenueId, which the schema indexes; a null argument is passed through to where
     * unchanged.
     */
    public final QRCodeQuery whereSalesVenueId(String paramString) {
        return (QRCodeQuery) where(schema.salesVenueIdColumn, "=", paramString);
    }

    @Override
    public final QRCodeQuery clone() {
        return copy();
    }
}
