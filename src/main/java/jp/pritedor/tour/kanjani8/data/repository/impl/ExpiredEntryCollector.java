/*
 * A Consumer used with Flowable.forEach that deletes an expired dictionary row and records it in
 * the caller's list for later file cleanup.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.functions.Consumer;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.data.entity.DictionarySelector;

import java.util.List;

final class ExpiredEntryCollector implements Consumer {
    private final UserRepositoryImpl repository;
    private final List collected;

    ExpiredEntryCollector(UserRepositoryImpl repository, List collected) {
        this.repository = repository;
        this.collected = collected;
    }

    @Override
    public final void accept(Object o) {
        UserRepositoryImpl repository = this.repository;
        List collected = this.collected;
        Dictionary entry = (Dictionary) o;
        // End date is stored in seconds
        if (entry.endDateTime < System.currentTimeMillis() / 1000L) {
            // Example: at 5,000,900 ms the cutoff is 5,000 s, so an endDateTime of 4,999 expires
            // while 5,000 stays. The delete matches by url, which removes every row sharing that
            // url.
            DictionarySelector selector = repository.database.deleteFromDictionary();
            String url = entry.url;
            selector.where(selector.schema.urlColumn, "=", url).execute();
            collected.add(entry);
        }
    }
}
