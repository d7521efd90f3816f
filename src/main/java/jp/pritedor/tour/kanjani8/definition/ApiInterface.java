/*
 * Declares the API server endpoints for Retrofit. DataModule builds the implementation with a
 * scalars converter, so each method returns the raw String body as a Call that the caller
 * executes.
 */
package jp.pritedor.tour.kanjani8.definition;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Calls to the API server. Every answer is read as a String and parsed with Gson by the caller;
 * JSON bodies are passed as one String.
 */
public interface ApiInterface {

    /**
     * Paths have no leading slash, so they resolve under the "/api/" segment of the base URL; a
     * leading "/" would drop that segment.
     */
    @POST("device")
    Call<String> getUpdateInformation(@Body String json);

    @GET("goods")
    Call<String> getGoodsInfo();

    @POST("notification")
    Call<String> notification(@Body String json);

    /**
     * Retrofit repeats sales_venue_id once per list element, so [a, b] gives
     * sales_venue_id=a&sales_venue_id=b.
     */
    @GET("informations")
    Call<String> getInformations(@Query("user_id") String userId, @Query("sales_venue_id") List<String> salesVenueIds);

    @GET("checkin_area")
    Call<String> getCheckinableArea(@Query("latitude") double lat, @Query("longitude") double lon);

    @POST("checkin")
    Call<String> checkIn(@Body String json);

    @GET("version")
    Call<String> getVersionUp(@Query("version") String version, @Query("os") int platform);

    @GET("signature")
    Call<String> getSignature(@Query("path") String path);

    @GET("token")
    Call<String> getToken(@Query("user_id") String userId);

    @POST("credit_card")
    Call<String> getCreditCardInfo(@Body String json);

    @FormUrlEncoded
    @POST
    Call<String> log(@Url String url, @Field("concert_stage_id") String concertStageId,
                     @Field("qr_name") String qrName, @Field("user_id") String userId,
                     @Field("text") String text);
}
