/*
 * Fetches the areas around a position where check-in is possible, as the body of an RxJava Single.
 * The request goes through LocationRepositoryImpl.requestCheckinableArea, and the reply is wrapped
 * in a ResultWithData. No local table is read or written, and each subscription sends a new
 * request.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.CheckinAreaResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ResultWithData;

final class CheckinableAreaSubscriber implements SingleOnSubscribe {
    private final LocationRepositoryImpl repository;
    private final double latitude;
    private final double longitude;

    CheckinableAreaSubscriber(LocationRepositoryImpl repository, double latitude, double longitude) {
        this.repository = repository;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        LocationRepositoryImpl repo = repository;
        double latitude = this.latitude;
        double longitude = this.longitude;
        try {
            // チェックイン可能エリアをサーバーから取得する
            ApiResult<CheckinAreaResponse> res = repo.requestCheckinableArea(latitude, longitude);
            // A failed status or a null body is emitted as a NetworkError result with null data,
            // not as an error. Only exceptions thrown during the request reach onError, and only
            // while the emitter is not disposed.
            if (res.status == CardDefinitions.ResultCode.Success && res.data != null) {
                ResultWithData result = new ResultWithData(CardDefinitions.ResultCode.Success, res.data);
                emitter.onSuccess(result);
                return;
            } else {
                emitter.onSuccess(new ResultWithData(CardDefinitions.ResultCode.NetworkError, null));
                return;
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            return;
        }
    }
}
