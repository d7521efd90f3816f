/*
 * Update builder for CreditCard rows described by a CreditCardSchema. Each setter records one
 * column's new value in the inherited contents map under its backtick-quoted name and returns this
 * for chaining. A null argument is stored as SQL NULL through putNull instead of being passed to
 * put.
 */
package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

import java.util.Date;

public final class KaiinUpdater extends Updater<CreditCard, KaiinUpdater> {

  final CreditCardSchema schema;

  public KaiinUpdater(OrmaConnection conn, CreditCardSchema schema) {
    super(conn);
    this.schema = schema;
  }

  public KaiinUpdater setKaiinId(String value) {
    if (value != null) {
      contents.put("`kaiinId`", value);
    } else {
      contents.putNull("`kaiinId`");
    }
    return this;
  }

  public KaiinUpdater setLastUpdateDate(Date value) {
    if (value != null) {
      // Stored as milliseconds since the epoch from Date.getTime(); for example, new Date(1500L)
      // writes 1500 into `lastUpdateDate`.
      contents.put("`lastUpdateDate`", value.getTime());
    } else {
      contents.putNull("`lastUpdateDate`");
    }
    return this;
  }

  public KaiinUpdater setCardNumber(String value) {
    if (value != null) {
      contents.put("`cardNumber`", value);
    } else {
      contents.putNull("`cardNumber`");
    }
    return this;
  }

  public KaiinUpdater setExpirationDate(String value) {
    if (value != null) {
      contents.put("`expirationDate`", value);
    } else {
      contents.putNull("`expirationDate`");
    }
    return this;
  }

  public KaiinUpdater setKaiinStatus(String value) {
    if (value != null) {
      contents.put("`kaiinStatus`", value);
    } else {
      contents.putNull("`kaiinStatus`");
    }
    return this;
  }

  @Override
  public final Schema getSchema() {
    return schema;
  }
}
