package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.domain.model.ItemCollection;

/**
 * お知らせリポジトリ
 */
public interface NoticeRepository extends BaseRepository2 {

    /**
     * お知らせリストを取得
     *
     * @return
     */
    Single<ItemCollection> getNotices();
}
