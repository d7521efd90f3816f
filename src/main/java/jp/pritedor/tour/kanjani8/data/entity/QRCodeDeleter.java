/*
 * Builds DELETE operations on the QRCode table for Memo objects; the inherited Deleter gets the
 * table and columns from the QRCodeSchema passed in, through getSchema.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

public final class QRCodeDeleter extends Deleter<Memo, QRCodeDeleter> {
    public final QRCodeSchema schema;

    public QRCodeDeleter(OrmaConnection paramOrmaConnection, QRCodeSchema paramQRCodeSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeSchema;
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }
}
