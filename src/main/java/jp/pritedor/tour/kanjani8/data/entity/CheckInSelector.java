package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Selector over the User schema. clone() returns a fresh copy built by the copy
 * constructor, and clone() never throws.
 */
public final class CheckInSelector
  extends Selector<User, CheckInSelector>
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
  public final CheckInSelector clone() {
    return copy();
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
