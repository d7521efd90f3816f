/*
 * Holds the three strings Gson reads for a signed URL: a policy, a signature and a key pair ID.
 */
package jp.pritedor.tour.kanjani8.data.api;

import com.google.gson.annotations.SerializedName;

public class SignedUrlParams {
  @SerializedName("policy")
  public String policy;
  @SerializedName("signature")
  public String signature;
  @SerializedName("key_pair_id")
  public String keyPairId;
}
