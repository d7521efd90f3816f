package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<ProductDetail> getMember();

    /**
     * 会員が有効か判定する
     *
     * @return
     */
    g<Boolean> isMemberActive();

    /**
     * 支払済チェックする
     *
     * @return
     */
    g<Boolean> isMemberPaid();

    /**
     * 確認済み判定する
     *
     * @return
     */
    g<Boolean> isMemberVerified();

    /**
     * 通知済み判定する
     *
     * @return
     */
    g<Boolean> isMemberNotified();
}
