package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

public final class DictionaryUpdater extends com.github.gfx.android.orma.i<Dictionary, DictionaryUpdater> {

    final DictionarySchema schema;

    public DictionaryUpdater(OrmaConnection conn, DictionarySchema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Only updateTimeBefore and movieUpdateDateBefore can be set through this updater.
     */
    public DictionaryUpdater setUpdateTimeBefore(long value) {
        a.put("`updateTimeBefore`", value);
        return this;
    }

    /**
     * Matches rows by exact url, which is an indexed column.
     */
    public DictionaryUpdater whereUrl(String value) {
        return a(schema.urlColumn, "=", value);
    }

    public DictionaryUpdater setMovieUpdateDateBefore(long value) {
        a.put("`movieUpdateDateBefore`", value);
        return this;
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }
}
