package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Deleter for ConcertStage rows. getSchema() returns the schema passed to the constructor.
 */
public final class ConcertStageDeleter
  extends Deleter<ConcertStage, ConcertStageDeleter>
{
  final ConcertStageSchema schema;

  public ConcertStageDeleter(OrmaConnection conn, ConcertStageSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
