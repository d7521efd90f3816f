// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class Updater<Model, U extends Updater<Model, ?>> extends OrmaConditionBase<Model, U> {

    /** Column values to set, keyed by escaped column name. */
    protected final ContentValues contents = new ContentValues();

    public Updater(OrmaConnection conn) {
        super(conn);
    }

    /** Runs the UPDATE and returns the number of rows changed. */
    public int execute() {
        return conn.getWritableDatabase().update(getSchema().getEscapedTableName(), contents, whereClause, getBindArgs());
    }
}
