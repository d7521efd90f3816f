package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * Deleter for the QRCode table, working on Memo rows.
 */
public final class QRCodeDeleter extends c_2<Memo, QRCodeDeleter> {
    public final QRCodeSchema schema;

    public QRCodeDeleter(OrmaConnection paramOrmaConnection, QRCodeSchema paramQRCodeSchema) {
        super(paramOrmaConnection);
        schema = paramQRCodeSchema;
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }
}
