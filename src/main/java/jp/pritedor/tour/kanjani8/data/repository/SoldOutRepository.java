package jp.pritedor.tour.kanjani8.data.repository;

import java.util.List;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.CartState;
import jp.pritedor.tour.kanjani8.domain.model.TextValue;
import jp.pritedor.tour.kanjani8.domain.model.VenueBundle;

/**
 * 売り切れ商品リポジトリ
 */
public interface SoldOutRepository extends BaseRepository2 {

    /**
     * 売り切れを設定する
     *
     * @param goodsId グッズID
     * @return
     */
    Single<CardDefinitions.ResultCode> setGoodsSoldOut(String goodsId);

    /**
     * 指定のグッズリストを取得
     *
     * @param code QRコード
     * @return
     */
    Single<CartState> getGoodsList(TextValue code);

    /**
     * 指定のグッズリストを取得（QRコードID指定）
     *
     * @param id QRコードID
     * @return
     */
    Single<CartState> getGoodsListQRId(TextValue id);

    /**
     * グッズ在庫数を更新する
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> updateGoods();

    /**
     * 指定のグッズが売り切れ？判定する
     *
     * @param bookmarkList ブックマークリスト
     * @return
     */
    Single<VenueBundle> checkSoldOutGoods(List<Bookmark> bookmarkList);
}
