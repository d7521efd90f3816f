package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.ShopItemResult;
import jp.pritedor.tour.kanjani8.domain.model.TimedStatus;

/**
 * ログインリポジトリ
 */
public interface LoginRepository extends BaseRepository2 {

    /**
     * ログインIDを登録する
     *
     * @param loginId ログインID
     * @return
     */
    Single<Boolean> login(String loginId, String sorryValue);

    /**
     * ログイン情報を取得する
     *
     * @param loginId ログインID
     * @return
     */
    Single<TimedStatus> getLoginInfo(String loginId);

    /**
     * 会員情報を取得する
     *
     * @param loginId ログインID
     * @return
     */
    Single<ShopItemResult> getMemberInfo(String loginId);

    /**
     * 会員データが有効か判定する
     *
     * @param loginId ログインID
     * @return
     */
    Single<Boolean> isMemberValid(String loginId);
}
