package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<FlagAndItem> getCouponByCode(String couponId) ;

    /**
     * クーポンリストを取得
     * @return
     */
    g<ShopResult> getCouponList() ;

    /**
     * クーポンデータを取得
     * @return
     */
    g<FlagAndItem> getCouponDetail(String couponId) ;

    /**
     * クーポン利用済みチェック
     * @return
     */
    g<Boolean> isCouponUsed() ;

    /**
     * クーポン件数を取得
     * @return
     */
    g<Flag> getCoupons() ;

    /**
     * クーポン有効チェック
     * @return
     */
    g<Boolean> isCouponValid() ;

    /**
     * クーポン利用履歴を取得
     * @return
     */
    g<StatusFlag> getCouponHistory() ;

    /**
     * クーポン設定を取得する
     * @return
     */
    g<ErrorHolder> getCouponSettings() ;
}
