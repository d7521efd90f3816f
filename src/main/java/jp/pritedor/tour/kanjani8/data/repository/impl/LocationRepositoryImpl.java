/*
 * Location repository: each of the four data methods wraps a subscriber object in Single.create,
 * so the work starts only on subscription and runs on the thread the caller subscribes on. The
 * subscribers call back into requestCheckIn and requestCheckinableArea for the network calls.
 * Those methods run synchronous Retrofit calls and turn the HTTP reply into an ApiResult through
 * parseResponse. The subscribers also use the shared database field for local reads and writes.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.CheckinAreaResponse;
import jp.pritedor.tour.kanjani8.data.api.CheckinRequest;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.api.ResultResponse;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.LocationRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.DetailResult;
import jp.pritedor.tour.kanjani8.domain.model.ResultWithData;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 現在地情報関連のリポジトリの実装クラス
 */
public final class LocationRepositoryImpl implements LocationRepository {

    /**
     * This field is package-private so that the subscriber classes can query and update tables
     * directly.
     */
    OrmaDatabase database;
    private ApiInterface api;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public LocationRepositoryImpl(OrmaDatabase database, ApiInterface api) {
        this.api = api;
        this.database = database;
    }

    @Override
    public Single<CardDefinitions.ResultCode> getLocationStatus() {
        // The subscription resets the stored user's check-in fields and emits Success.
        return Single.create(new ClearUserSubscriber(this));
    }

    @Override
    public Single<ResultWithData> getNearbyLocations(double latitude, double longitude) {
        return Single.create(new CheckinableAreaSubscriber(this, latitude, longitude));
    }

    @Override
    public Single<DetailResult> getLocationDetail(double latitude, double longitude, String salesVenueId, String goodsId, String schedule) {
        // goodsId is passed last to the subscriber, which stores it as the check-in schedule id.
        return Single.create(new CheckInSubscriber(this, latitude, longitude, salesVenueId, schedule, goodsId));
    }

    @Override
    public Single<Boolean> checkLocation(String salesVenueId, String schedule) {
        return Single.create(new GoodsSalesExistsSubscriber(this, salesVenueId, schedule));
    }

    /**
     * The coordinates are sent as decimal strings inside a JSON body built by Gson, and execute
     * blocks the calling thread until the reply arrives. Any exception, including a network
     * failure, is logged and returned as an exception-carrying ApiResult instead of being thrown.
     */
    final ApiResult<ResultResponse> requestCheckIn(double latitude, double longitude, String salesVenueId, String schedule) {
        ApiResult<ResultResponse> result = null;
        try {
            // リクエスト情報を作成
            CheckinRequest request = new CheckinRequest(String.valueOf(latitude), String.valueOf(longitude), salesVenueId, schedule);
            String postData = new Gson().toJson(request);

            // リクエストを送信
            Response<String> res = api.checkIn(postData).execute();

            // デバッグ
            if (res.body() != null) {
                JSONObject json = new JSONObject(res.body());
                json.toString(4);
            }

            // 結果を返す
            result = parseResponse(res, ResultResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = new ApiResult<>(ex);
        }

        return result;
    }

    /**
     * Latitude and longitude are passed as arguments of the Retrofit call. Failures become an
     * ApiResult in the same way as in requestCheckIn.
     */
    final ApiResult<CheckinAreaResponse> requestCheckinableArea(double latitude, double longitude) {
        ApiResult<CheckinAreaResponse> result = null;
        try {
            // リクエストを送信
            Response<String> res = api.getCheckinableArea(latitude, longitude).execute();

            // デバッグ
            String str = res.body();

            // 結果を返す
            result = parseResponse(res, CheckinAreaResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = new ApiResult<>(ex);
        }

        return result;
    }


    /**
     * Status 200 parses the body into the requested model, and 400 and 500 share one branch that
     * parses the error body into an EmptyResponse. Any other status code matches no case and
     * returns null, so callers dereferencing the result reach their catch blocks.
     */
    private static <TModel> ApiResult<TModel> parseResponse(Response<String> res, Class<TModel> c) {
        ApiResult<TModel> result = null;
        switch (res.code()) {
            case 200:
                // 200 Success
                TModel data = new Gson().fromJson(res.body(), c);
                result = new ApiResult<>(res.code(), null, data);
                break;
            case 400:
                // 400 Bad Request
            case 500:
                // 500 Internal Server Error
                EmptyResponse error = new Gson().fromJson(res.errorBody().charStream(), EmptyResponse.class);
                result = new ApiResult<>(res.code(), error, null);
                break;
        }

        return result;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
