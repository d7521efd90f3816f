/*
 * Supplies signed-URL parameters with a cache in front. If JSON is saved under SIGNATURE_SAVE_KEY,
 * that is used; otherwise the repository fetches new parameters and saves a successful result
 * there. SignatureRefreshEmitter writes the same key, so a refresh changes what this emitter
 * returns afterwards.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class SignatureFetchEmitter implements io.reactivex.SingleOnSubscribe<FlagAndItem> {

    private final ApiPassportRepositoryImpl repository;
    private final String signature;

    SignatureFetchEmitter(final ApiPassportRepositoryImpl repo, final String sig) {
        this.repository = repo;
        this.signature = sig;
    }

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<FlagAndItem> emitter) {
        try {

            GoodsApplication app = GoodsApplication.getInstance();
            SharedPreferences prefs = app.getSharedPreferences("devil_passport", Context.MODE_PRIVATE);

            com.google.gson.Gson gson = new com.google.gson.Gson();
            String json = prefs.getString("SIGNATURE_SAVE_KEY", "");
            // fetch and cache the signature only when none is stored yet
            if (AppUtils.isNullOrEmpty(json)) {
                // The stored signature argument is sent only on a cache miss. A failure emits
                // (false, null) and saves nothing, so the next subscription tries the network
                // again.
                ApiResult<SignedUrlParams> res = repository.requestSignature(signature);
                // parseResponse returns null for codes other than 200, 400 and 500; reading
                // res.status then throws, and the catch sends onError.
                if (res.status == ResultCode.Success && res.data != null) {
                    String parsed = gson.toJson(res.data);
                    prefs.edit().putString("SIGNATURE_SAVE_KEY", parsed).apply();
                    emitter.onSuccess(new FlagAndItem(true, res.data));
                } else {
                    emitter.onSuccess(new FlagAndItem(false, null));
                }
            } else {
                // No network call is made here; the saved JSON is parsed back, so a second
                // subscription after a successful first one is answered from this branch.
                SignedUrlParams data = gson.fromJson(json, SignedUrlParams.class);
                emitter.onSuccess(new FlagAndItem(true, data));
            }

        } catch (Exception ex) {
            if (!emitter.isDisposed())
                emitter.onError(ex);
        }
    }
}
