/*
 * Reply holding a single result string, exposed only through isOk.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

  @SerializedName("result")
  private String result;

  /**
   * Exact, case-sensitive match, so a missing or null result gives false.
   */
  public final boolean isOk() {
    return "OK".equals(this.result);
  }
}
