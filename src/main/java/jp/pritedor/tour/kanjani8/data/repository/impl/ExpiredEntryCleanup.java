/*
 * Removes dictionary rows whose end time has passed, then deletes the files behind them.
 * ExpiredEntryCollector deletes each expired row and appends it to the shared list, and this loop
 * then deletes each listed entry's url and movie files.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.Flowable;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;

import java.util.List;

final class ExpiredEntryCleanup implements Runnable {
    private final UserRepositoryImpl repository;
    private final List entries;

    ExpiredEntryCleanup(UserRepositoryImpl repository, List entries) {
        this.repository = repository;
        this.entries = entries;
    }

    @Override
    public final void run() {
        UserRepositoryImpl repository = this.repository;
        List entries = this.entries;
        Flowable.fromIterable(repository.database.selectFromDictionary()
                        .toList())
                .forEach(new ExpiredEntryCollector(repository, entries));
        // forEach on fromIterable finishes synchronously, so the list is complete here; entries
        // the caller added beforehand are handled too.
        for (Dictionary entry : (List<Dictionary>) entries) {
            UserRepositoryImpl.deleteFile(entry.url);
            UserRepositoryImpl.deleteFile(entry.movieFileName);
        }
    }
}
