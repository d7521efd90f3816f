/*
 * Update builder for Dictionary rows. The two setters queue new values for updateTimeBefore and
 * movieUpdateDateBefore in the inherited contents map, and whereUrl adds a url = value condition
 * through the schema's urlColumn. Every method returns this, so calls chain.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class DictionaryUpdater extends Updater<Dictionary, DictionaryUpdater> {

    final DictionarySchema schema;

    public DictionaryUpdater(OrmaConnection conn, DictionarySchema schema) {
        super(conn);
        this.schema = schema;
    }

    public DictionaryUpdater setUpdateTimeBefore(long value) {
        // The key is the backtick-quoted column name, spelled as in the CREATE TABLE of
        // DictionarySchema.
        contents.put("`updateTimeBefore`", value);
        return this;
    }

    public DictionaryUpdater whereUrl(String value) {
        return where(schema.urlColumn, "=", value);
    }

    public DictionaryUpdater setMovieUpdateDateBefore(long value) {
        contents.put("`movieUpdateDateBefore`", value);
        return this;
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }
}
