package jp.pritedor.tour.kanjani8.data.repository;

import java.util.List;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.DataBundle;
import jp.pritedor.tour.kanjani8.domain.model.OrderResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopSections;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;
import jp.pritedor.tour.kanjani8.domain.model.VenueResponse;

/**
 * 注文リポジトリ
 */
public interface OrderRepository extends BaseRepository2 {

    /**
     * 注文サマリを取得する
     *
     * @return
     */
    Single<ShopSections> getOrderSummary();

    /**
     * 注文履歴を取得する
     *
     * @return
     */
    Single<OrderResult> getOrderHistory();

    /**
     * 注文をを取得する
     *
     * @param orderId ID
     * @return
     */
    Single<DataBundle> getOrderDetail(String orderId, String token);

    /**
     * 注文を処理する
     *
     * @param circleId サークルID
     * @return
     */
    Single<VenueResponse.VenueEnvelope> submitOrder(List<TargetRequest.VenueTarget> circleId);
}
