package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Selector over the AppInformation schema. The copy constructor keeps the same schema reference,
 * and clone() returns such a copy without ever throwing.
 */
public final class UpdateDatesSelector
  extends com.github.gfx.android.orma.h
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
  public final com.github.gfx.android.orma.h a()
  {
    return copy();
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
