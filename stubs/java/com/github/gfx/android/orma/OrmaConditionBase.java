// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.List;

/** The WHERE clause shared by Selector, Updater and Deleter: conditions joined with AND, values bound. */
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, ?>> {

    protected final OrmaConnection conn;
    protected String whereClause;
    protected final List<String> bindArgs = new ArrayList<>();

    public OrmaConditionBase(OrmaConnection conn) {
        this.conn = conn;
    }

    public OrmaConditionBase(OrmaConditionBase<Model, ?> that) {
        this.conn = that.conn;
        this.whereClause = that.whereClause;
        this.bindArgs.addAll(that.bindArgs);
    }

    public abstract Schema<Model> getSchema();

    @SuppressWarnings("unchecked")
    public C where(ColumnDef<Model, ?> column, String operator, Object value) {
        String condition = column.getQualifiedName() + " " + operator + " ?";
        whereClause = whereClause == null ? condition : "(" + whereClause + ") AND (" + condition + ")";
        bindArgs.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
        return (C) this;
    }

    protected String[] getBindArgs() {
        return bindArgs.toArray(new String[0]);
    }
}
