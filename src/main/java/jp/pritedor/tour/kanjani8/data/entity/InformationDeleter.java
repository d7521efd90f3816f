/*
 * Delete builder for the Information table. It adds no filter methods of its own, so conditions
 * come from the inherited Deleter API.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes rows from the {@link Information} table.
 */
@SuppressWarnings("all")
public final class InformationDeleter extends Deleter<Information, InformationDeleter> {

  final InformationSchema schema;

  public InformationDeleter(OrmaConnection conn, InformationSchema schema) {
    super(conn);

    this.schema = schema;
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
