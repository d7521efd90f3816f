/*
 * Reply holding a single URL token, mapped from url_token.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;

public class UrlTokenResponse {
  @SerializedName("url_token")
  public String urlToken;
}
