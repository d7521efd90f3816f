package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.e;
import com.github.gfx.android.orma.g;
import com.github.gfx.android.orma.h;

/**
 * Query conditions on the {@link Information} table.
 */
@SuppressWarnings("all")
public final class InformationSelector extends h {

  final InformationSchema schema;

  public InformationSelector(OrmaConnection conn, InformationSchema schema) {
    super(conn);
    this.schema = schema;
  }

  /**
   * The copy shares the schema, so a() and clone() return a separate selector.
   */
  private InformationSelector(InformationSelector that) {
    super(that);
    this.schema = that.schema;
  }

  private InformationSelector duplicate() {
    return new InformationSelector(this);
  }

  @Override
  public final h a() {
    return duplicate();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return duplicate();
  }

  @Override
  public final g n() {
    return schema;
  }

  /**
   * Adds an ordering on insertDate with direction e.b. The cast relies on a(...) returning this
   * type.
   */
  public final InformationSelector orderByInsertDate() {
    return (InformationSelector) a(new e<Information>(schema.insertDate, e.b));
  }
}
