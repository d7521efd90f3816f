package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.Detail;

/**
 * ランキングリポジトリ
 */
public interface RankingRepository extends BaseRepository2 {
    /**
     * ランキングを取得
     *
     * @return
     */
    Single<Detail> getRanking();
}
