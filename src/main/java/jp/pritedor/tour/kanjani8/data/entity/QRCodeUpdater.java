package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

public final class QRCodeUpdater extends com.github.gfx.android.orma.i<Memo, QRCodeUpdater> {
    public final QRCodeSchema schema;

    public QRCodeUpdater(OrmaConnection paramOrmaConnection, QRCodeSchema paramQRCodeSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeSchema;
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }

    /**
     * Stores the new image_name under the backquoted column name and returns this, so calls can be
     * chained.
     */
    public final QRCodeUpdater setImageName(String paramString) {
        a.put("`image_name`", paramString);
        return this;
    }
}
