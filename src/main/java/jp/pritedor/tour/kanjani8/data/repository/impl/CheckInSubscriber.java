/*
 * Performs a check-in at a sales venue as the body of an RxJava Single. It asks
 * LocationRepositoryImpl to send the check-in request, and when the server accepts it, it records
 * the check-in on the locally stored user. The constructor only captures the coordinates and ids.
 * Nothing runs until the Single is subscribed, and each subscription sends the request again.
 * Results are wrapped in a DetailResult, and thrown exceptions go to onError.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.ResultResponse;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.entity.UserSchema;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.DetailResult;

final class CheckInSubscriber implements SingleOnSubscribe {
    private final LocationRepositoryImpl repository;
    private final double latitude;
    private final double longitude;
    private final String salesVenueId;
    private final String schedule;
    private final String goodsId;

    CheckInSubscriber(LocationRepositoryImpl repository, double latitude, double longitude, String salesVenueId, String schedule, String goodsId) {
        this.repository = repository;
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
        this.schedule = schedule;
        this.goodsId = goodsId;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        LocationRepositoryImpl repo = repository;
        double latitude = this.latitude;
        double longitude = this.longitude;
        String salesVenueId = this.salesVenueId;
        String schedule = this.schedule;
        String goodsId = this.goodsId;
        try {
            // チェックインをサーバーに要求する
            ApiResult<ResultResponse> res = repo.requestCheckIn(latitude, longitude, salesVenueId, schedule);
            // Only a Success status with a parsed body counts as a reply. Any other status, or a
            // null body, is emitted as a NetworkError result with null data instead of through
            // onError, so subscribers must read the result code.
            if (res.status == CardDefinitions.ResultCode.Success && res.data != null) {
                // A reply can arrive and still be refused by the server. In that case the local
                // user row is left as it is, but Success is still emitted with the reply, so the
                // caller must read isOk from the data.
                if (res.data.isOk()) {
                    // 現在のユーザー情報を取得する
                    User user = repo.database.selectFromUser().valueOrNull();
                    if (user != null) {
                        // The stored schedule id comes from goodsId, while the schedule argument
                        // only goes into the request. With no stored user, nothing is saved
                        // locally, yet Success is still emitted below.
                        repo.database.updateUser().where(UserSchema.INSTANCE.userIdColumn, "=", user.userId)
                                .setIsCheckIn(true)
                                .setCheckInSalesVenueId(salesVenueId)
                                .setCheckInSaleScheduleId(goodsId)
                                .execute();
                    }
                }
                DetailResult result = new DetailResult(CardDefinitions.ResultCode.Success, res.data);
                emitter.onSuccess(result);
                return;
            } else {
                emitter.onSuccess(new DetailResult(CardDefinitions.ResultCode.NetworkError, null));
                return;
            }
        } catch (Exception e) {
            // A disposed emitter has no downstream, so the exception is dropped instead of being
            // delivered.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            return;
        }
    }
}
