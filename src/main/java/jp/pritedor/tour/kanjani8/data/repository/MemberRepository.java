package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.ProductDetail;

/**
 * 会員リポジトリ
 */
public interface MemberRepository extends BaseRepository2 {

    /**
     * 会員データを取得する
     *
     * @return
     */
    Single<ProductDetail> getMember();

    /**
     * 会員が有効か判定する
     *
     * @return
     */
    Single<Boolean> isMemberActive();

    /**
     * 支払済チェックする
     *
     * @return
     */
    Single<Boolean> isMemberPaid();

    /**
     * 確認済み判定する
     *
     * @return
     */
    Single<Boolean> isMemberVerified();

    /**
     * 通知済み判定する
     *
     * @return
     */
    Single<Boolean> isMemberNotified();
}
