/*
 * Fetches any file by its full address and returns the body unconverted as bytes, which the caller
 * must read and then close.
 */
package jp.pritedor.tour.kanjani8.definition;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Downloads from the file host. url is the full address of the file; cookie carries the signed
 * values handed out by ApiInterface.getSignature.
 */
public interface ResourceApiInterface {

    @GET
    Call<ResponseBody> getResource(@Header("Cookie") String cookie, @Url String url);
}
