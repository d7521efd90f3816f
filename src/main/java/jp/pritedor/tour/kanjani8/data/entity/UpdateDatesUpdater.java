/*
 * Builds updates on AppInformation rows: each setter stages one long update-date column in the
 * inherited contents, keyed by backtick-quoted column name, and returns this so calls chain;
 * whereManualUpdateDate narrows the rows by an equality test.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class UpdateDatesUpdater
  extends Updater<AppInformation, UpdateDatesUpdater>
{
  final AppInformationSchema schema;

  public UpdateDatesUpdater(OrmaConnection conn, AppInformationSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  public UpdateDatesUpdater setConcertUpdateDate(long concertUpdateDate)
  {
    // Staging the same column twice keeps only the later value; columns never set are left out of
    // the update.
    contents.put("`concertUpdateDate`", concertUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setGoodsUpdateDate(long goodsUpdateDate)
  {
    contents.put("`goodsUpdateDate`", goodsUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setCategoryUpdateDate(long categoryUpdateDate)
  {
    contents.put("`categoryUpdateDate`", categoryUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setSalesUpdateDate(long salesUpdateDate)
  {
    contents.put("`salesUpdateDate`", salesUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setSalesVenueUpdateDate(long salesVenueUpdateDate)
  {
    contents.put("`salesVenueUpdateDate`", salesVenueUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setInformationUpdateDate(long informationUpdateDate)
  {
    contents.put("`informationUpdateDate`", informationUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setAppVersionUpdateDate(long appVersionUpdateDate)
  {
    contents.put("`appVersionUpdateDate`", appVersionUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setQaUpdateDate(long qaUpdateDate)
  {
    contents.put("`qaUpdateDate`", qaUpdateDate);
    return this;
  }

  public UpdateDatesUpdater setManualUpdateDate(long manualUpdateDate)
  {
    contents.put("`manualUpdateDate`", manualUpdateDate);
    return this;
  }

  public UpdateDatesUpdater whereManualUpdateDate(long manualUpdateDate)
  {
    // Uses the schema's column definition rather than a literal name, so only rows whose
    // manualUpdateDate exactly equals the given value receive the staged values.
    return where(schema.manualUpdateDateColumn, "=", manualUpdateDate);
  }

  @Override
  public final Schema getSchema() {
    // Returns the constructor's schema, which also supplies manualUpdateDateColumn for the where
    // call.
    return schema;
  }
}
