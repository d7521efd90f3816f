// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma;

import java.lang.reflect.Type;

public abstract class ColumnDef<Model, T> {

    public static final int PRIMARY_KEY = 0x01;
    public static final int AUTOINCREMENT = 0x02;
    public static final int AUTO_VALUE = 0x04;
    public static final int NULLABLE = 0x08;
    public static final int INDEXED = 0x10;

    public final Schema<Model> schema;
    public final String name;
    public final Type type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Type type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    public String getEscapedName() {
        return "`" + name + "`";
    }

    public String getQualifiedName() {
        return schema.getEscapedTableName() + "." + getEscapedName();
    }
}
