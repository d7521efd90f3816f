package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

/**
 * {@code UPDATE GoodsImage}
 */
public final class GoodsImageUpdater extends Updater<CategoryData, GoodsImageUpdater> {

    /**
     * Only sortOrder, the two update dates and zoomable_flag have setters; the other columns
     * cannot be changed through this updater.
     */
    public final GoodsImageSchema schema;

    public GoodsImageUpdater(OrmaConnection connection, GoodsImageSchema schema) {
        super(connection);
        this.schema = schema;
    }


    @Override
    public Schema getSchema() {
        return schema;
    }


    /**
     * Set {@code "`sortOrder`" = value} to update
     */
    public GoodsImageUpdater setSortOrder(int value) {
        // The key is the backtick-quoted column name, matching the quoting GoodsImageSchema uses
        // in its SQL.
        contents.put("`sortOrder`", value);
        return this;
    }

    /**
     * Set {@code "`image_file_update_date`" = value} to update
     */
    public GoodsImageUpdater setImageFileUpdateDate(long value) {
        contents.put("`image_file_update_date`", value);
        return this;
    }

    /**
     * Set {@code "`zoomable_flag`" = value} to update
     */
    public GoodsImageUpdater setZoomableFlag(boolean value) {
        contents.put("`zoomable_flag`", value);
        return this;
    }

    /**
     * Set {@code "`image_file_update_date_before`" = value} to update
     */
    public GoodsImageUpdater setImageFileUpdateDateBefore(long value) {
        contents.put("`image_file_update_date_before`", value);
        return this;
    }
}
