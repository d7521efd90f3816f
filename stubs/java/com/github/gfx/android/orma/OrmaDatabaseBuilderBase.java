// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.github.gfx.android.orma.migration.MigrationEngine;
import com.github.gfx.android.orma.migration.OrmaMigration;
import com.github.gfx.android.orma.migration.TraceListener;

public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<?>> {

    protected final Context context;
    protected String name;
    protected MigrationEngine migrationEngine;
    protected boolean trace;
    protected TraceListener migrationTraceListener;
    protected OrmaMigration.Builder ormaMigrationBuilder;

    public OrmaDatabaseBuilderBase(Context context) {
        this.context = context.getApplicationContext();
        this.name = context.getPackageName() + ".orma.db";
        this.trace = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    protected abstract String getSchemaHash();
}
