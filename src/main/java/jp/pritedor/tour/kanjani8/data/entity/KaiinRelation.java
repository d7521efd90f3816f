package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Relation bound to a CreditCardSchema. Both a() and clone() return a new instance from the
 * private copy constructor, which keeps the same schema reference.
 */
public final class KaiinRelation extends com.github.gfx.android.orma.h {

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
