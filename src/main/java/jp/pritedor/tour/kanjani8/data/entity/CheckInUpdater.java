package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Queues column values for User rows. Every setter returns this so calls can be chained.
 */
public final class CheckInUpdater
  extends com.github.gfx.android.orma.i<User, CheckInUpdater>
{
  final UserSchema schema;

  public CheckInUpdater(OrmaConnection conn, UserSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  public CheckInUpdater setDeviceToken(String deviceToken)
  {
    a.put("`deviceToken`", deviceToken);
    return this;
  }

  public CheckInUpdater setIsCheckIn(boolean isCheckIn)
  {
    a.put("`isCheckIn`", isCheckIn);
    return this;
  }

  /**
   * A null venue id writes SQL NULL rather than being skipped. The schedule id setter below does
   * the same.
   */
  public CheckInUpdater setCheckInSalesVenueId(String checkInSalesVenueId)
  {
    if (checkInSalesVenueId == null) {
      a.putNull("`checkInSalesVenueId`");
    } else {
      a.put("`checkInSalesVenueId`", checkInSalesVenueId);
    }
    return this;
  }

  public CheckInUpdater setCheckInSaleScheduleId(String checkInSaleScheduleId)
  {
    if (checkInSaleScheduleId == null) {
      a.putNull("`checkInSaleScheduleId`");
    } else {
      a.put("`checkInSaleScheduleId`", checkInSaleScheduleId);
    }
    return this;
  }

  /**
   * Adds an "=" condition on the schema's deviceToken column.
   */
  public CheckInUpdater whereDeviceToken(String deviceToken)
  {
    return a(schema.deviceToken, "=", deviceToken);
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
