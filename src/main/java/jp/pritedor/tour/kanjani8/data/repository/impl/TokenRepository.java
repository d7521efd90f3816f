/*
 * Implements ShopRepository by passing each operation to a task object (UserFetchTask,
 * DictionaryLoader, VenueTransactionSubscriber) that receives this repository and serves as the
 * Single's subscribe callback. requestToken wraps the token API call in an ApiResult.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.api.UrlTokenResponse;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ProductList;
import jp.pritedor.tour.kanjani8.domain.model.StatusMessage;

import retrofit2.Response;

public final class TokenRepository implements ShopRepository {
    protected CompositeDisposable subscriptions = new CompositeDisposable();
    OrmaDatabase db;
    private ApiInterface apiInterface;

    public TokenRepository(ApiInterface apiInterface, OrmaDatabase db) {
        this.apiInterface = apiInterface;
        this.db = db;
    }

    @Override
    public final io.reactivex.Single<StatusMessage> getShop() {
        return io.reactivex.Single.create(new UserFetchTask(this));
    }

    /**
     * Runs the call synchronously on the calling thread. A 200 response parses the string body as
     * UrlTokenResponse, and 400 or 500 parses the error body as EmptyResponse. Any other status
     * code returns null, so callers must handle null. Network or parse exceptions become an
     * ApiResult holding the exception.
     */
    final ApiResult<UrlTokenResponse> requestToken(String dbCreatedAt) {
        ApiResult<UrlTokenResponse> ret = null;
        try {
            Response<String> response = apiInterface.getToken(dbCreatedAt).execute();
            response.body();
            switch (response.code()) {
                case 200:
                    UrlTokenResponse pd = new com.google.gson.Gson().fromJson(response.body(), UrlTokenResponse.class);
                    ret = new ApiResult<>(response.code(), null, pd);
                    break;
                case 400:
                case 500:
                    // Retrofit leaves body() null for non-2xx responses, so the error payload must
                    // be read from errorBody().
                    EmptyResponse ss = new com.google.gson.Gson().fromJson(response.errorBody().charStream(),
                            EmptyResponse.class);
                    ret = new ApiResult<>(response.code(), ss, null);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = new ApiResult<>(e);
        }

        return ret;
    }

    @Override
    public final io.reactivex.Single<ProductList> getShopList() {
        return io.reactivex.Single.create(new DictionaryLoader(this));
    }

    @Override
    public final io.reactivex.Single<ResultCode> getShopByKey(String shopToken, boolean isManualRequest) {
        return io.reactivex.Single.create(new VenueTransactionSubscriber(this, shopToken, isManualRequest));
    }

    @Override
    public final void dispose() {
        subscriptions.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return subscriptions.isDisposed();
    }
}
