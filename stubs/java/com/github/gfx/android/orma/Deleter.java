// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

public abstract class Deleter<Model, D extends Deleter<Model, ?>> extends OrmaConditionBase<Model, D> {

    public Deleter(OrmaConnection conn) {
        super(conn);
    }

    /** Runs the DELETE and returns the number of rows removed. */
    public int execute() {
        return conn.getWritableDatabase().delete(getSchema().getEscapedTableName(), whereClause, getBindArgs());
    }
}
