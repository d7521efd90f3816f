// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.github.gfx.android.orma.exception.NoValueException;

import java.util.ArrayList;
import java.util.List;

public abstract class Selector<Model, S extends Selector<Model, ?>> extends OrmaConditionBase<Model, S>
        implements Cloneable {

    protected String orderBy;
    protected long limit = -1;

    public Selector(OrmaConnection conn) {
        super(conn);
    }

    public Selector(Selector<Model, ?> that) {
        super(that);
        this.orderBy = that.orderBy;
        this.limit = that.limit;
    }

    @Override
    public abstract S clone();

    @SuppressWarnings("unchecked")
    public S orderBy(OrderSpec<Model> orderSpec) {
        orderBy = orderBy == null ? orderSpec.toString() : orderBy + ", " + orderSpec;
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S limit(long limit) {
        this.limit = limit;
        return (S) this;
    }

    public int count() {
        Cursor cursor = conn.getWritableDatabase().rawQuery("SELECT COUNT(*) FROM "
                + getSchema().getSelectFromTableClause()
                + (whereClause == null ? "" : " WHERE " + whereClause), getBindArgs());
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<Model> toList() {
        return query(limit < 0 ? null : String.valueOf(limit));
    }

    public Model valueOrNull() {
        List<Model> list = query("1");
        return list.isEmpty() ? null : list.get(0);
    }

    public Model value() {
        Model model = valueOrNull();
        if (model == null) {
            throw new NoValueException("Expected a value in " + getSchema().getTableName() + " but none found");
        }
        return model;
    }

    private List<Model> query(String limitClause) {
        Schema<Model> schema = getSchema();
        String sql = SQLiteQueryBuilder.buildQueryString(false, schema.getSelectFromTableClause(),
                schema.getDefaultResultColumns(), whereClause, null, null, orderBy, limitClause);
        Cursor cursor = conn.getWritableDatabase().rawQuery(sql, getBindArgs());
        try {
            List<Model> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(schema.newModelFromCursor(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
