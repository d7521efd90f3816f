package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<ProductList> getShopList();

    /**
     * ショップを取得
     *
     * @return
     */
    g<StatusMessage> getShop();

    /**
     * ショップリストを取得（キー指定）
     *
     * @param key         取得キー
     * @param refreshFlag リフレッシュフラグ
     * @return
     */
    g<CardDefinitions.ResultCode> getShopByKey(String key, boolean refreshFlag);
}
