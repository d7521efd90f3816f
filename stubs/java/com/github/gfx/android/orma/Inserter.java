// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

public class Inserter<Model> {

    final OrmaConnection conn;
    final Schema<Model> schema;
    final int onConflictAlgorithm;
    final boolean withoutAutoId;

    public Inserter(OrmaConnection conn, Schema<Model> schema, int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.onConflictAlgorithm = onConflictAlgorithm;
        this.withoutAutoId = withoutAutoId;
    }

    /** Inserts one row and returns its rowid. */
    public long execute(Model model) {
        SQLiteStatement statement = conn.getWritableDatabase()
                .compileStatement(schema.getInsertStatement(onConflictAlgorithm, withoutAutoId));
        try {
            schema.bindArgs(statement, model, withoutAutoId);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public void executeAll(Iterable<Model> models) {
        for (Model model : models) {
            execute(model);
        }
    }
}
