/*
 * Reply of a check-in area lookup: a result string plus a list of sales venue and sales schedule
 * ID pairs, each read by Gson from snake_case keys.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class CheckinAreaResponse {

  @SerializedName("result")
  public String result;

  /**
   * Starts empty, so a reply without this key leaves an empty list rather than null when Gson
   * builds the object through the no-argument constructor. An explicit JSON null still yields
   * null.
   */
  @SerializedName("checkin_area")
  public List<CheckinArea> checkinAreas = new ArrayList<>();

  public static final class CheckinArea {
    @SerializedName("sales_venue_id")
    public String salesVenueId;

    @SerializedName("sales_schedule_id")
    public String salesScheduleId;
  }
}
