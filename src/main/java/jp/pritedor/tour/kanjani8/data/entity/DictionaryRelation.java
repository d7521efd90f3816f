package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Relation over DictionarySchema. a() and clone() both return a new instance sharing the same
 * schema reference.
 */
public final class DictionaryRelation extends com.github.gfx.android.orma.h {

    public final DictionarySchema schema;

    public DictionaryRelation(OrmaConnection con, DictionarySchema schema) {
        super(con);
        this.schema = schema;
    }

    private DictionaryRelation(DictionaryRelation rel) {
        super(rel);
        this.schema = rel.schema;
    }

    /**
     * Copies through the superclass copy constructor and keeps this schema.
     */
    private DictionaryRelation duplicate() {
        return new DictionaryRelation(this);
    }

    @Override
    public final com.github.gfx.android.orma.g n() {
        return schema;
    }

    @Override
    public final com.github.gfx.android.orma.h a() {
        return duplicate();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return duplicate();
    }
}
