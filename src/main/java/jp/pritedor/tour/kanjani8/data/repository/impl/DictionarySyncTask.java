/*
 * Replaces the local dictionary table with the content list from an update-check reply, and is run
 * inside a database transaction by VersionCheckSubscriber. Old rows are matched to new items by
 * URL, so their previous update marks carry over to the new rows. Cached image and movie files of
 * entries that are no longer listed are deleted.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;

final class DictionarySyncTask implements Runnable {
    private final UserRepositoryImpl repository;
    private final List contents;

    DictionarySyncTask(UserRepositoryImpl repository, List list) {
        this.repository = repository;
        this.contents = list;
    }

    @Override
    public void run() {
        UserRepositoryImpl repo = repository;
        List<UpdateCheckResponse.ContentItem> contents = this.contents;
        // 辞書用データ更新
        List<Dictionary> olds = repo.database.selectFromDictionary().toList();
        // Old rows are keyed by url. If two rows share a url, only the last one read stays in the
        // map.
        Map<String, Dictionary> map = new HashMap<>();
        for (Dictionary old : olds) {
            map.put(old.url, old);
        }
        // The table is emptied before it is refilled, so the old values must be captured in the
        // map first.
        repo.database.deleteFromDictionary().execute();
        for (UpdateCheckResponse.ContentItem content : contents) {
            String key = content.downloadUrl;
            Dictionary entry = new Dictionary(content);
            // Example: an old row with url A keeps its updateTimeBefore and movieUpdateDateBefore
            // when an item with downloadUrl A arrives, and removing A marks it as still in use. If
            // the list names A twice, only the first copy inherits the marks.
            if (map.containsKey(key)) {
                entry.updateTimeBefore = map.get(key).updateTimeBefore;
                entry.movieUpdateDateBefore = map.get(key).movieUpdateDateBefore;
                map.remove(key);
            }
            repo.database.insertIntoDictionary(entry);
        }
        // The rows left in the map were matched by no new item. Only their files are deleted here,
        // since their rows are already gone from the table.
        if (map.size() > 0) {
            Collection<Dictionary> values = map.values();
            for (Dictionary item : values) {
                // 画像・動画キャッシュ削除
                UserRepositoryImpl.deleteFile(item.url);
                UserRepositoryImpl.deleteFile(item.movieFileName);
            }
        }
    }
}
