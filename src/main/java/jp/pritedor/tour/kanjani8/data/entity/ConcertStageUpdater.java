/*
 * Builds updates on ConcertStage rows: each setter stages one backtick-quoted column and its value
 * in the inherited contents and returns this, so calls chain in any order; whereConcertStageId
 * adds an equality condition on the primary key column. Staging the same column twice keeps only
 * the later value, since contents is keyed by column name.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class ConcertStageUpdater
  extends Updater<ConcertStage, ConcertStageUpdater>
{
  final ConcertStageSchema schema;

  public ConcertStageUpdater(OrmaConnection conn, ConcertStageSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  public ConcertStageUpdater setTourTitle(String tourTitle)
  {
    // Nullable columns take a null argument through putNull, which sets the column to SQL NULL.
    if (tourTitle == null) {
      contents.putNull("`tour_title`");
    } else {
      contents.put("`tour_title`", tourTitle);
    }
    return this;
  }

  public ConcertStageUpdater setStartDatetime(long startDatetime)
  {
    // Long values are boxed into contents; these columns are NOT NULL in the table, and a
    // primitive argument cannot be null.
    contents.put("`start_datetime`", startDatetime);
    return this;
  }

  public ConcertStageUpdater setTourId(String tourId)
  {
    if (tourId == null) {
      contents.putNull("`tour_id`");
    } else {
      contents.put("`tour_id`", tourId);
    }
    return this;
  }

  public ConcertStageUpdater setEndDatetime(long endDatetime)
  {
    contents.put("`end_datetime`", endDatetime);
    return this;
  }

  public ConcertStageUpdater setPublishStartDatetime(long publishStartDatetime)
  {
    contents.put("`publish_start_datetime`", publishStartDatetime);
    return this;
  }

  public ConcertStageUpdater setForegroundColor(String foregroundColor)
  {
    // No null branch here, unlike the nullable setters: foreground_color and background_color are
    // NOT NULL in the table.
    contents.put("`foreground_color`", foregroundColor);
    return this;
  }

  public ConcertStageUpdater setPublishEndDatetime(long publishEndDatetime)
  {
    contents.put("`publish_end_datetime`", publishEndDatetime);
    return this;
  }

  public ConcertStageUpdater setBackgroundColor(String backgroundColor)
  {
    contents.put("`background_color`", backgroundColor);
    return this;
  }

  public ConcertStageUpdater setBeforeImageUpdateDate(long beforeImageUpdateDate)
  {
    contents.put("`before_image_update_date`", beforeImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setBeforeImageFileName(String beforeImageFileName)
  {
    if (beforeImageFileName == null) {
      contents.putNull("`before_image_file_name`");
    } else {
      contents.put("`before_image_file_name`", beforeImageFileName);
    }
    return this;
  }

  /**
   * The *Before setters write the separate *_before columns, leaving the matching update date
   * column untouched.
   */
  public ConcertStageUpdater setBeforeImageUpdateDateBefore(long beforeImageUpdateDateBefore)
  {
    contents.put("`before_image_update_date_before`", beforeImageUpdateDateBefore);
    return this;
  }

  public ConcertStageUpdater setCheckinImageFileName(String checkinImageFileName)
  {
    if (checkinImageFileName == null) {
      contents.putNull("`checkin_image_file_name`");
    } else {
      contents.put("`checkin_image_file_name`", checkinImageFileName);
    }
    return this;
  }

  public ConcertStageUpdater setCheckinImageUpdateDate(long checkinImageUpdateDate)
  {
    contents.put("`checkin_image_update_date`", checkinImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setAfterImageFileName(String afterImageFileName)
  {
    if (afterImageFileName == null) {
      contents.putNull("`after_image_file_name`");
    } else {
      contents.put("`after_image_file_name`", afterImageFileName);
    }
    return this;
  }

  public ConcertStageUpdater setCheckinImageUpdateDateBefore(long checkinImageUpdateDateBefore)
  {
    contents.put("`checkin_image_update_date_before`", checkinImageUpdateDateBefore);
    return this;
  }

  /**
   * Matches the concert_stage_id primary key, so at most one row receives the staged values for a
   * given id.
   */
  public ConcertStageUpdater whereConcertStageId(String conceptStageId)
  {
    return where(schema.concertStageId, "=", conceptStageId);
  }

  public ConcertStageUpdater setAfterImageUpdateDate(long afterImageUpdateDate)
  {
    contents.put("`after_image_update_date`", afterImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setAfterImageUpdateDateBefore(long afterImageUpdateDateBefore)
  {
    contents.put("`after_image_update_date_before`", afterImageUpdateDateBefore);
    return this;
  }

  /**
   * Returns the schema given to the constructor, which also supplies the concertStageId column
   * definition used by the where call.
   */
  @Override
  public final Schema getSchema() {
    return schema;
  }
}
