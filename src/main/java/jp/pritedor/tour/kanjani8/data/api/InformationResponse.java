/*
 * Gson model of a list of notices, each with an ID, message text and a long insert stamp.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class InformationResponse {
  /**
   * Has no initializer, so this is null when the key is absent.
   */
  @SerializedName("informations")
  public List<Information> informations;

  public static final class Information {
    @SerializedName("information_id")
    public String informationId;

    @SerializedName("message")
    public String message;

    @SerializedName("insert_date")
    public long insertDate;
  }
}
