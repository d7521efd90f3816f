package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;

/**
 * カートリポジトリ
 */
public interface CartRepository extends BaseRepository2<User> {

    /**
     * カートに追加する
     *
     * @param entity 対象のエンティティ
     * @return
     */
    Single<SessionResult> addToCart(User entity);

    /**
     * カート内のデータをクリアする
     */
    void clearCart();

    /**
     * カートが空か判定する
     *
     * @return
     */
    Single<Boolean> isCartEmpty();

    /**
     * フラグ付きでアイテムを取得する
     *
     * @param flag フラグ
     * @return
     */
    Single<ProductResult> getCartByFlag(boolean flag);
}
