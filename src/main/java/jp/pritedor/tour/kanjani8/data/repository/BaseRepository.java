package jp.pritedor.tour.kanjani8.data.repository;

/**
 * リポジトリ基本インターフェース
 *
 */
public interface BaseRepository extends BaseRepository2 {
}
