// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

public class OrderSpec<Model> {

    public static final String ASC = "ASC";
    public static final String DESC = "DESC";

    final ColumnDef<Model, ?> column;
    final String ordering;

    public OrderSpec(ColumnDef<Model, ?> column, String ordering) {
        this.column = column;
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return column.getQualifiedName() + " " + ordering;
    }
}
