package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrderSpec;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Query conditions on the {@link Information} table.
 */
@SuppressWarnings("all")
public final class InformationSelector extends Selector<Information, InformationSelector> {

  final InformationSchema schema;

  public InformationSelector(OrmaConnection conn, InformationSchema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * The copy shares the schema, so clone() returns a separate selector.
   */
  private InformationSelector(InformationSelector that) {
    super(that);
    this.schema = that.schema;
  }

  private InformationSelector duplicate() {
    return new InformationSelector(this);
  }

  @Override
  public final InformationSelector clone() {
    return duplicate();
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }

  /**
   * Adds an ordering on insertDate with direction OrderSpec.DESC. The cast relies on orderBy(...)
   * returning this type.
   */
  public final InformationSelector orderByInsertDate() {
    return (InformationSelector) orderBy(new OrderSpec<Information>(schema.insertDate, OrderSpec.DESC));
  }
}
