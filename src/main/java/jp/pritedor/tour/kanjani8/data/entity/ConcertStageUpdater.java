package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Queues new column values for ConcertStage rows, and each setter returns this for chaining.
 * Column names are the snake_case names declared in ConcertStageSchema, quoted with backticks.
 */
public final class ConcertStageUpdater
  extends com.github.gfx.android.orma.i<ConcertStage, ConcertStageUpdater>
{
  final ConcertStageSchema schema;

  public ConcertStageUpdater(OrmaConnection conn, ConcertStageSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  /**
   * Nullable text columns (tour_title, tour_id and the image file names) write SQL NULL for a null
   * argument.
   */
  public ConcertStageUpdater setTourTitle(String tourTitle)
  {
    if (tourTitle == null) {
      a.putNull("`tour_title`");
    } else {
      a.put("`tour_title`", tourTitle);
    }
    return this;
  }

  public ConcertStageUpdater setStartDatetime(long startDatetime)
  {
    a.put("`start_datetime`", startDatetime);
    return this;
  }

  public ConcertStageUpdater setTourId(String tourId)
  {
    if (tourId == null) {
      a.putNull("`tour_id`");
    } else {
      a.put("`tour_id`", tourId);
    }
    return this;
  }

  public ConcertStageUpdater setEndDatetime(long endDatetime)
  {
    a.put("`end_datetime`", endDatetime);
    return this;
  }

  public ConcertStageUpdater setPublishStartDatetime(long publishStartDatetime)
  {
    a.put("`publish_start_datetime`", publishStartDatetime);
    return this;
  }

  /**
   * There is no null branch because foreground_color is NOT NULL in the table, so a non-null value
   * is expected here.
   */
  public ConcertStageUpdater setForegroundColor(String foregroundColor)
  {
    a.put("`foreground_color`", foregroundColor);
    return this;
  }

  public ConcertStageUpdater setPublishEndDatetime(long publishEndDatetime)
  {
    a.put("`publish_end_datetime`", publishEndDatetime);
    return this;
  }

  /**
   * As with the foreground color, background_color is NOT NULL.
   */
  public ConcertStageUpdater setBackgroundColor(String backgroundColor)
  {
    a.put("`background_color`", backgroundColor);
    return this;
  }

  public ConcertStageUpdater setBeforeImageUpdateDate(long beforeImageUpdateDate)
  {
    a.put("`before_image_update_date`", beforeImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setBeforeImageFileName(String beforeImageFileName)
  {
    if (beforeImageFileName == null) {
      a.putNull("`before_image_file_name`");
    } else {
      a.put("`before_image_file_name`", beforeImageFileName);
    }
    return this;
  }

  public ConcertStageUpdater setBeforeImageUpdateDateBefore(long beforeImageUpdateDateBefore)
  {
    a.put("`before_image_update_date_before`", beforeImageUpdateDateBefore);
    return this;
  }

  public ConcertStageUpdater setCheckinImageFileName(String checkinImageFileName)
  {
    if (checkinImageFileName == null) {
      a.putNull("`checkin_image_file_name`");
    } else {
      a.put("`checkin_image_file_name`", checkinImageFileName);
    }
    return this;
  }

  public ConcertStageUpdater setCheckinImageUpdateDate(long checkinImageUpdateDate)
  {
    a.put("`checkin_image_update_date`", checkinImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setAfterImageFileName(String afterImageFileName)
  {
    if (afterImageFileName == null) {
      a.putNull("`after_image_file_name`");
    } else {
      a.put("`after_image_file_name`", afterImageFileName);
    }
    return this;
  }

  public ConcertStageUpdater setCheckinImageUpdateDateBefore(long checkinImageUpdateDateBefore)
  {
    a.put("`checkin_image_update_date_before`", checkinImageUpdateDateBefore);
    return this;
  }

  /**
   * Adds an "=" condition on concert_stage_id. Because it is the primary key, the condition
   * matches at most one row.
   */
  public ConcertStageUpdater whereConcertStageId(String conceptStageId)
  {
    return a(schema.concertStageId, "=", conceptStageId);
  }

  public ConcertStageUpdater setAfterImageUpdateDate(long afterImageUpdateDate)
  {
    a.put("`after_image_update_date`", afterImageUpdateDate);
    return this;
  }

  public ConcertStageUpdater setAfterImageUpdateDateBefore(long afterImageUpdateDateBefore)
  {
    a.put("`after_image_update_date_before`", afterImageUpdateDateBefore);
    return this;
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
