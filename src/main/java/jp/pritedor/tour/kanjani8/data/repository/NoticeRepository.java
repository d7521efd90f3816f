package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<ItemCollection> getNotices();
}
