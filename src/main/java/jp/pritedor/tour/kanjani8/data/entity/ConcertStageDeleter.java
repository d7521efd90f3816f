package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.c_2;

/**
 * Deleter for ConcertStage rows. n() returns the schema passed to the constructor.
 */
public final class ConcertStageDeleter
  extends c_2<ConcertStage, ConcertStageDeleter>
{
  final ConcertStageSchema schema;

  public ConcertStageDeleter(OrmaConnection conn, ConcertStageSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
