package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<Detail> getRanking();
}
