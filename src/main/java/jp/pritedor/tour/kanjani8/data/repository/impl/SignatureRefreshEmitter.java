/*
 * Always fetches fresh signed-URL parameters through ApiPassportRepositoryImpl.requestSignature.
 * On success it overwrites the JSON cached under SIGNATURE_SAVE_KEY, which SignatureFetchEmitter
 * reads, and emits (true, data).
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class SignatureRefreshEmitter implements io.reactivex.SingleOnSubscribe<FlagAndItem> {

    private final ApiPassportRepositoryImpl repository;
    private final String signature;

    SignatureRefreshEmitter(final ApiPassportRepositoryImpl repo, final String sig) {
        this.repository = repo;
        this.signature = sig;
    }

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<FlagAndItem> emitter) {
        try {

            GoodsApplication app = GoodsApplication.getInstance();
            SharedPreferences prefs = app.getSharedPreferences("devil_passport", Context.MODE_PRIVATE);

            com.google.gson.Gson gson = new com.google.gson.Gson();

            ApiResult<SignedUrlParams> res = repository.requestSignature(signature);
            // On failure the existing cache is left untouched and (false, null) is emitted, so
            // SignatureFetchEmitter still returns the older saved parameters.
            if (res.status == ResultCode.Success && res.data != null) {
                String parsed = gson.toJson(res.data);
                prefs.edit().putString("SIGNATURE_SAVE_KEY", parsed).apply();
                emitter.onSuccess(new FlagAndItem(true, res.data));
            } else {
                emitter.onSuccess(new FlagAndItem(false, null));
            }

        } catch (Exception ex) {
            // A null ApiResult, which parseResponse returns for codes other than 200, 400 and 500,
            // makes res.status throw and ends here as onError while the subscriber is live.
            if (!emitter.isDisposed())
                emitter.onError(ex);
        }
    }
}
