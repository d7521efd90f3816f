/*
 * Implements CouponRepository by handing each call to a SingleOnSubscribe that does the work when
 * subscribed. Emitters that only read or write flags in the "devil_passport" SharedPreferences are
 * shared singletons. Emitters that need this repository or an argument are created per call. Those
 * emitters call back into requestVersionUp and requestSignature, which run blocking Retrofit calls
 * and turn the reply into an ApiResult through parseResponse. Each interface method's behaviour is
 * set by the emitter it builds, not by its name; for example, getCouponList runs the version
 * check.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.AppUpdateResponse;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.domain.model.ErrorHolder;
import jp.pritedor.tour.kanjani8.domain.model.Flag;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;
import jp.pritedor.tour.kanjani8.domain.model.ShopResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusFlag;

import retrofit2.Response;

public final class ApiPassportRepositoryImpl implements CouponRepository {

    private OrmaDatabase database;

    /**
     * dispose and isDisposed act only on this composite.
     */
    protected CompositeDisposable disposables;
    private ApiInterface apiInterface;

    public ApiPassportRepositoryImpl(ApiInterface passport, OrmaDatabase db) {
        disposables = new CompositeDisposable();
        this.apiInterface = passport;
        this.database = db;
    }

    @Override
    public io.reactivex.Single<Flag> getCoupons() {
        // Emits the stored show_smart_ar_key flag, which is false when the key has never been
        // written.
        return io.reactivex.Single.create(ShowSmartArEmitter.instance);
    }

    @Override
    public io.reactivex.Single<FlagAndItem> getCouponByCode(final String code) {
        // Returns cached signed-URL parameters if any are stored; otherwise it fetches them with
        // code and caches them, so code is sent only when nothing is cached.
        return io.reactivex.Single.create(new SignatureFetchEmitter(this, code));
    }

    @Override
    public io.reactivex.Single<ShopResult> getCouponList() {
        // Runs the app version check against the server and wraps the outcome in a ShopResult.
        return io.reactivex.Single.create(new VersionUpEmitter(this));
    }

    @Override
    public io.reactivex.Single<FlagAndItem> getCouponDetail(final String signature) {
        // Always refetches signed-URL parameters for signature and overwrites the cache on
        // success.
        return io.reactivex.Single.create(new SignatureRefreshEmitter(this, signature));
    }

    @Override
    public io.reactivex.Single<Boolean> isCouponUsed() {
        // Emits is_show_walkthrough_key, which is true until isCouponValid has stored false.
        return io.reactivex.Single.create(WalkthroughFlagEmitter.instance);
    }

    @Override
    public io.reactivex.Single<Boolean> isCouponValid() {
        // Stores false for is_show_walkthrough_key and then emits true.
        return io.reactivex.Single.create(WalkthroughResetEmitter.instance);
    }

    @Override
    public io.reactivex.Single<StatusFlag> getCouponHistory() {
        // Emits FIRST_WAKE_UP_KEY, which is true when absent; getCouponSettings is the call that
        // writes false.
        return io.reactivex.Single.create(FirstWakeUpEmitter.instance);
    }

    @Override
    public io.reactivex.Single<ErrorHolder> getCouponSettings() {
        // Writes false to FIRST_WAKE_UP_KEY and emits a Success ErrorHolder.
        return io.reactivex.Single.create(new FirstWakeUpResetEmitter());
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }


    /**
     * Maps a raw string response by HTTP code. 200 parses the body into t. 400 and 500 parse the
     * error body into EmptyResponse with null data. Any other code, such as 404, returns null.
     * Gson failures are not caught here and reach the caller's catch.
     */
    private static <TModel> ApiResult<TModel> parseResponse(Response<String> response, Class<TModel> t) {
        switch (response.code()) {
            case 200: {
                TModel res;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                res = gson.fromJson(response.body(), t);
                return new ApiResult<>(response.code(), null, res);
            }
            case 400:
            case 500: {
                EmptyResponse res = new com.google.gson.Gson().fromJson(response.errorBody().charStream(), EmptyResponse.class);
                return new ApiResult<TModel>(response.code(), res, null);
            }
        }
        return null;
    }

    final ApiResult<AppUpdateResponse> requestVersionUp() {
        try {
            String clientVersion = "1.3.06.07010";

            // only the first six characters of the version are sent
            if (clientVersion.length() > 5) {
                // For "1.3.06.07010", which is 12 characters, this sends "1.3.06".
                clientVersion = clientVersion.substring(0, 6);
            }

            // execute() blocks the subscribing thread until the server replies.
            retrofit2.Response<String> res = apiInterface.getVersionUp(clientVersion, 2).execute();
            res.body();

            return parseResponse(res, AppUpdateResponse.class);
        } catch (Exception ex) {
            // Network and parse failures come back as an ApiResult built from the exception rather
            // than being thrown to the emitter.
            ex.printStackTrace();
            return new ApiResult<>(ex);
        }
    }

    /**
     * Requests signed-URL parameters for param, with the same error handling as requestVersionUp.
     */
    final ApiResult<SignedUrlParams> requestSignature(final String param) {
        try {
            retrofit2.Response<String> res = apiInterface.getSignature(param).execute();
            res.body();
            return parseResponse(res, SignedUrlParams.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ApiResult<>(ex);
        }
    }

}
