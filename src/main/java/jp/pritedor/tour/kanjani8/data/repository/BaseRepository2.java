package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.disposables.Disposable;

/**
 * リポジトリ基本インターフェース
 *
 */
public interface BaseRepository2<T> extends Disposable {
}
