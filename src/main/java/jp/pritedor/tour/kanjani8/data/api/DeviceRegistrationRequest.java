/*
 * Body of a device registration call, built from a User and written by Gson with the user ID,
 * device token and ID, OS and app versions and device name.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;
import jp.pritedor.tour.kanjani8.data.entity.User;

public final class DeviceRegistrationRequest {

  @SerializedName("user_id")
  private String userId;

  @SerializedName("device_token")
  private String deviceToken;

  @SerializedName("device_id")
  private String deviceId;

  @SerializedName("os_version")
  private String osVersion;

  @SerializedName("app_version")
  private String appVersion;

  @SerializedName("device_name")
  private String deviceName;

  /**
   * Copies the six User fields once, so later changes to the User are not reflected. A null user
   * throws NullPointerException.
   */
  public DeviceRegistrationRequest(User user) {
    userId = user.userId;
    deviceToken = user.deviceToken;
    deviceId = user.deviceId;
    osVersion = user.osVersion;
    appVersion = user.appVersion;
    deviceName = user.deviceName;
  }
}
