// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.migration;

import android.content.Context;

/** Holder of the builder that a database builder may carry instead of a migration engine. */
public final class OrmaMigration {

    public static final class Builder {

        final Context context;
        public String schemaHash;
        public TraceListener traceListener;

        public Builder(Context context) {
            this.context = context;
        }

        public MigrationEngine build() {
            return new SchemaDiffMigration(context, schemaHash, traceListener);
        }
    }
}
