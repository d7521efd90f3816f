package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;

/**
 * グッズリポジトリ
 */
public interface GoodsRepository2 extends BaseRepository2 {

    /**
     * グッズ全部を取得
     *
     * @return
     */
    Single<ItemList> getGoodsSummary();

    /**
     * グッズリストをステータス(有効/無効)で取得
     *
     * @param flag ステータスを表すフラグ
     * @return
     */
    Single<ItemList> getGoodsListByFlag(boolean flag);

    /**
     * グッズデータ全部を取得
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsAll();

    /**
     * グッズリストをステータス(有効/無効)で取得
     *
     * @param status ステータスを表すフラグ
     * @return
     */
    Single<ItemList> getGoodsListByStatus(boolean status);

    /**
     * グッズデータを取得
     *
     * @param goodsId グッズID
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsDetail(long goodsId);

    /**
     * グッズ在庫を取得する
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsById(long goodsId);

    /**
     * グッズ在庫を取得する（パラメータ指定）
     *
     * @param request グッズ取得リクエスト
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsByParam(UpdateCheckResponse request);

    /**
     * グッズ在庫を取得する
     *
     * @param goodsId グッズID
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsStock(long goodsId);

    /**
     * グッズ価格を取得する
     *
     * @param goodsId グッズID
     * @return
     */
    Single<CardDefinitions.ResultCode> getGoodsPrice(long goodsId);
}
