package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Relation bound to a CreditCardSchema. clone() returns a new instance from the
 * private copy constructor, which keeps the same schema reference.
 */
public final class KaiinRelation extends Selector<CreditCard, KaiinRelation> {

  final CreditCardSchema schema;

  public KaiinRelation(OrmaConnection connection, CreditCardSchema schema) {
    super(connection);
    this.schema = schema;
  }

  private KaiinRelation(KaiinRelation another) {
    super(another);
    schema = another.schema;
  }

  private KaiinRelation duplicate() {
    return new KaiinRelation(this);
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }

  @Override
  public final KaiinRelation clone() {
    return duplicate();
  }
}
