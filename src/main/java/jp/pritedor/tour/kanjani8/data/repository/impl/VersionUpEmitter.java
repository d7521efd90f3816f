/*
 * Runs the blocking version-up request on the subscribing thread and repackages the ApiResult as a
 * ShopResult.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.AppUpdateResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ShopResult;

final class VersionUpEmitter implements io.reactivex.SingleOnSubscribe<ShopResult> {

    private final ApiPassportRepositoryImpl repository;

    VersionUpEmitter(final ApiPassportRepositoryImpl repo) {
        this.repository = repo;
    }

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<ShopResult> emitter) {
        try {

            ApiResult<AppUpdateResponse> res = repository.requestVersionUp();

            // A success with a parsed body passes the AppUpdateResponse through. Otherwise the
            // original status is kept with null data, so subscribers can tell failure kinds apart.
            if (res.status == ResultCode.Success && res.data != null) {
                emitter.onSuccess(new ShopResult(ResultCode.Success, res.data));
            } else {
                emitter.onSuccess(new ShopResult(res.status, null));
            }
        } catch (Exception ex) {
            // Also catches the exception thrown when requestVersionUp returns null for an HTTP
            // code that parseResponse does not map.
            if (!emitter.isDisposed())
                emitter.onError(ex);
        }
    }
}
