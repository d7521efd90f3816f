package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ProductList;
import jp.pritedor.tour.kanjani8.domain.model.StatusMessage;

/**
 * お買い物リポジトリ
 */
public interface ShopRepository extends BaseRepository2 {

    /**
     * ショップリストを取得
     *
     * @return
     */
    Single<ProductList> getShopList();

    /**
     * ショップを取得
     *
     * @return
     */
    Single<StatusMessage> getShop();

    /**
     * ショップリストを取得（キー指定）
     *
     * @param key         取得キー
     * @param refreshFlag リフレッシュフラグ
     * @return
     */
    Single<CardDefinitions.ResultCode> getShopByKey(String key, boolean refreshFlag);
}
