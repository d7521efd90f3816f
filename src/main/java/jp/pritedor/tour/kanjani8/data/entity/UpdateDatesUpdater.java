package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Queues timestamp columns of AppInformation rows, and each setter returns this for chaining. All
 * values are primitive longs, so none of these setters can write NULL.
 */
public final class UpdateDatesUpdater
  extends com.github.gfx.android.orma.i<AppInformation, UpdateDatesUpdater>
{
  final AppInformationSchema schema;

  public UpdateDatesUpdater(OrmaConnection conn, AppInformationSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  public UpdateDatesUpdater setConcertUpdateDate(long concertUpdateDate)
  {
    a.put("`concertUpdateDate`", concertUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setGoodsUpdateDate(long goodsUpdateDate)
  {
    a.put("`goodsUpdateDate`", goodsUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setCategoryUpdateDate(long categoryUpdateDate)
  {
    a.put("`categoryUpdateDate`", categoryUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setSalesUpdateDate(long salesUpdateDate)
  {
    a.put("`salesUpdateDate`", salesUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setSalesVenueUpdateDate(long salesVenueUpdateDate)
  {
    a.put("`salesVenueUpdateDate`", salesVenueUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setInformationUpdateDate(long informationUpdateDate)
  {
    a.put("`informationUpdateDate`", informationUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setAppVersionUpdateDate(long appVersionUpdateDate)
  {
    a.put("`appVersionUpdateDate`", appVersionUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setQaUpdateDate(long qaUpdateDate)
  {
    a.put("`qaUpdateDate`", qaUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setManualUpdateDate(long manualUpdateDate)
  {
    a.put("`manualUpdateDate`", manualUpdateDate);
    return this;
  }

  /**
   * Adds an "=" condition on manualUpdateDate. The comparison is against the exact long value.
   */
  public UpdateDatesUpdater whereManualUpdateDate(long manualUpdateDate)
  {
    return a(schema.manualUpdateDate, "=", manualUpdateDate);
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
