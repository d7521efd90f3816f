package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

/**
 * Selector over ConcertStageSchema. a() and clone() return a fresh copy sharing the schema, and
 * clone() never throws.
 */
public final class ConcertStageSelector
  extends com.github.gfx.android.orma.h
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

  @Override
  public final com.github.gfx.android.orma.h a()
  {
    return copy();
  }

  /**
   * Adds an "=" condition on concert_stage_id. The cast relies on a() returning this selector
   * type.
   */
  public final ConcertStageSelector whereConcertStageId(String conceptStageId) {
    return (ConcertStageSelector) a(schema.concertStageId, "=", conceptStageId);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return copy();
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
