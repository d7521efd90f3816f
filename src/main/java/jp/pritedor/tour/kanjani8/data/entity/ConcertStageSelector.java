package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Selector over ConcertStageSchema. clone() returns a fresh copy sharing the schema, and
 * clone() never throws.
 */
public final class ConcertStageSelector
  extends Selector<ConcertStage, ConcertStageSelector>
{
  final ConcertStageSchema schema;

  public ConcertStageSelector(OrmaConnection conn, ConcertStageSchema schema)
  {
    super(conn);
    this.schema = schema;
  }

  private ConcertStageSelector(ConcertStageSelector another)
  {
    super(another);
    this.schema = another.schema;
  }

  private ConcertStageSelector copy() {
    return new ConcertStageSelector(this);
  }

  /**
   * Adds an "=" condition on concert_stage_id. The cast relies on where() returning this selector
   * type.
   */
  public final ConcertStageSelector whereConcertStageId(String conceptStageId) {
    return (ConcertStageSelector) where(schema.concertStageId, "=", conceptStageId);
  }

  @Override
  public final ConcertStageSelector clone() {
    return copy();
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
