/*
 * Orma Selector for reading Dictionary rows, tied to the DictionarySchema it is built with, which
 * getSchema() exposes to the inherited query methods. Copies are made by the private copy
 * constructor, which hands the source relation to Selector's own copy constructor before sharing
 * its schema.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Relation over DictionarySchema. clone() returns a new instance sharing the same
 * schema reference.
 */
public final class DictionaryRelation extends Selector<Dictionary, DictionaryRelation> {

    public final DictionarySchema schema;

    public DictionaryRelation(OrmaConnection con, DictionarySchema schema) {
        super(con);
        this.schema = schema;
    }

    private DictionaryRelation(DictionaryRelation rel) {
        super(rel);
        this.schema = rel.schema;
    }

    private DictionaryRelation duplicate() {
        return new DictionaryRelation(this);
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }

    @Override
    public final DictionaryRelation clone() {
        return duplicate();
    }
}
