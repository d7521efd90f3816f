// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.migration;

import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.Schema;

import java.util.List;

public interface MigrationEngine {

    void start(SQLiteDatabase db, List<Schema<?>> schemas);
}
