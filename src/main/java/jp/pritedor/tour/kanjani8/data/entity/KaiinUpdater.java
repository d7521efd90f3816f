package jp.pritedor.tour.kanjani8.data.entity;

import com.github.gfx.android.orma.OrmaConnection;

import java.util.Date;

/**
 * Each setter records one column and returns this for chaining. A null argument stores SQL NULL
 * rather than skipping the column.
 */
public final class KaiinUpdater extends com.github.gfx.android.orma.i<CreditCard, KaiinUpdater> {

  final CreditCardSchema schema;

  public KaiinUpdater(OrmaConnection conn, CreditCardSchema schema) {
    super(conn);
    this.schema = schema;
  }

  public KaiinUpdater setKaiinId(String value) {
    if (value != null) {
      a.put("`kaiinId`", value);
    } else {
      a.putNull("`kaiinId`");
    }
    return this;
  }

  /**
   * Stored as epoch milliseconds from getTime(). For example, a Date one second after the epoch is
   * written as 1000.
   */
  public KaiinUpdater setLastUpdateDate(Date value) {
    if (value != null) {
      a.put("`lastUpdateDate`", value.getTime());
    } else {
      a.putNull("`lastUpdateDate`");
    }
    return this;
  }

  public KaiinUpdater setCardNumber(String value) {
    if (value != null) {
      a.put("`cardNumber`", value);
    } else {
      a.putNull("`cardNumber`");
    }
    return this;
  }

  public KaiinUpdater setExpirationDate(String value) {
    if (value != null) {
      a.put("`expirationDate`", value);
    } else {
      a.putNull("`expirationDate`");
    }
    return this;
  }

  public KaiinUpdater setKaiinStatus(String value) {
    if (value != null) {
      a.put("`kaiinStatus`", value);
    } else {
      a.putNull("`kaiinStatus`");
    }
    return this;
  }

  @Override
  public final com.github.gfx.android.orma.g n() {
    return schema;
  }
}
