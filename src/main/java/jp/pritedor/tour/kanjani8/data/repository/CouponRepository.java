package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.ErrorHolder;
import jp.pritedor.tour.kanjani8.domain.model.Flag;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;
import jp.pritedor.tour.kanjani8.domain.model.ShopResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusFlag;

/**
 * クーポンリポジトリ
 */
public interface CouponRepository extends BaseRepository2{

    /**
     * クーポン件数を取得
     * @param couponId
     * @return
     */
    Single<FlagAndItem> getCouponByCode(String couponId) ;

    /**
     * クーポンリストを取得
     * @return
     */
    Single<ShopResult> getCouponList() ;

    /**
     * クーポンデータを取得
     * @return
     */
    Single<FlagAndItem> getCouponDetail(String couponId) ;

    /**
     * クーポン利用済みチェック
     * @return
     */
    Single<Boolean> isCouponUsed() ;

    /**
     * クーポン件数を取得
     * @return
     */
    Single<Flag> getCoupons() ;

    /**
     * クーポン有効チェック
     * @return
     */
    Single<Boolean> isCouponValid() ;

    /**
     * クーポン利用履歴を取得
     * @return
     */
    Single<StatusFlag> getCouponHistory() ;

    /**
     * クーポン設定を取得する
     * @return
     */
    Single<ErrorHolder> getCouponSettings() ;
}
