/*
 * Selector over AppInformation rows using AppInformationSchema; clone() goes through the private
 * copy constructor, so each copy shares the same schema and takes its other state from the base
 * Selector copy constructor.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class UpdateDatesSelector
  extends Selector<AppInformation, UpdateDatesSelector>
{
  final AppInformationSchema schema;

  public UpdateDatesSelector(OrmaConnection conn, AppInformationSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  private UpdateDatesSelector(UpdateDatesSelector another)
  {
    super(another);
    this.schema = another.schema;
  }

  private UpdateDatesSelector copy() {
    return new UpdateDatesSelector(this);
  }

  @Override
  public final UpdateDatesSelector clone() {
    return copy();
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
