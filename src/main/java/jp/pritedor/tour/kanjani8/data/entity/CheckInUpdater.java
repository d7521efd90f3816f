/*
 * Builds updates on User rows through UserSchema: each setter stages one column value in the
 * inherited contents, keyed by its backtick-quoted column name, and returns this so calls chain;
 * whereDeviceToken adds an equality condition on the device token column that limits which rows
 * the staged values reach.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class CheckInUpdater
  extends Updater<User, CheckInUpdater>
{
  final UserSchema schema;

  public CheckInUpdater(OrmaConnection conn, UserSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  public CheckInUpdater setDeviceToken(String deviceToken)
  {
    contents.put("`deviceToken`", deviceToken);
    return this;
  }

  public CheckInUpdater setIsCheckIn(boolean isCheckIn)
  {
    contents.put("`isCheckIn`", isCheckIn);
    return this;
  }

  public CheckInUpdater setCheckInSalesVenueId(String checkInSalesVenueId)
  {
    // A null id is staged with putNull, so passing null sets the column to SQL NULL.
    if (checkInSalesVenueId == null) {
      contents.putNull("`checkInSalesVenueId`");
    } else {
      contents.put("`checkInSalesVenueId`", checkInSalesVenueId);
    }
    return this;
  }

  public CheckInUpdater setCheckInSaleScheduleId(String checkInSaleScheduleId)
  {
    if (checkInSaleScheduleId == null) {
      contents.putNull("`checkInSaleScheduleId`");
    } else {
      contents.put("`checkInSaleScheduleId`", checkInSaleScheduleId);
    }
    return this;
  }

  public CheckInUpdater whereDeviceToken(String deviceToken)
  {
    return where(schema.deviceTokenColumn, "=", deviceToken);
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
