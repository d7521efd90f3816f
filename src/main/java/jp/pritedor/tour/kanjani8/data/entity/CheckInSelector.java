package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Selector over the User schema. a() and clone() both return a fresh copy built by the copy
 * constructor, and clone() never throws.
 */
public final class CheckInSelector
  extends com.github.gfx.android.orma.h
{
  final UserSchema schema;

  public CheckInSelector(OrmaConnection conn, UserSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  private CheckInSelector(CheckInSelector another)
  {
    super(another);
    this.schema = another.schema;
  }

  private CheckInSelector copy() {
    return new CheckInSelector(this);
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
