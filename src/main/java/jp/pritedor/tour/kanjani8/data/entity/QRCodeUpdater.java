/*
 * Builds UPDATE operations on the QRCode table for Memo objects: setter calls collect new column
 * values, and the inherited Updater applies them to the rows it targets.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class QRCodeUpdater extends Updater<Memo, QRCodeUpdater> {
    public final QRCodeSchema schema;

    public QRCodeUpdater(OrmaConnection paramOrmaConnection, QRCodeSchema paramQRCodeSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeSchema;
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }

    public final QRCodeUpdater setImageName(String paramString) {
        // Stores the value under the escaped column name and returns this, so further setters or
        // conditions can be chained.
        contents.put("`image_name`", paramString);
        return this;
    }
}
