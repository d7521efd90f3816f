/*
 * Reply of an app version check as Gson maps it: whether a newer version exists, whether it is
 * flagged as forced, a store URL and a message.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse {
  @SerializedName("has_new_version")
  public boolean hasNewVersion;

  @SerializedName("is_force")
  public boolean isForce;

  @SerializedName("store_url")
  public String storeUrl;

  @SerializedName("message")
  public String message;
}
