/*
 * Body of a check-in call, which Gson writes with the user, the sales venue and both coordinates,
 * all as strings.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;

public final class CheckinRequest {
  @SerializedName("user_id")
  private String userId;

  @SerializedName("sales_venue_id")
  private String salesVenueId;

  @SerializedName("latitude")
  private String latitude;

  @SerializedName("longitude")
  private String longitude;

  /**
   * The argument order (latitude, longitude, venue, user) differs from the field order, and all
   * four are strings, so swapped arguments compile without error.
   */
  public CheckinRequest(String latitude, String longitude, String salesVenueId, String userId) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.salesVenueId = salesVenueId;
    this.userId = userId;
  }
}
