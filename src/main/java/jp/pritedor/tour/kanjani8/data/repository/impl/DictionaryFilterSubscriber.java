/*
 * Loads every dictionary row and passes the rows through DictionaryEntryFilter and then
 * DictionaryEntryMapper, both with one checkResource flag. It emits the resulting entries as a
 * successful ItemList.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.Flowable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.kanjani8.data.entity.Dictionary;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;

import java.util.List;

final class DictionaryFilterSubscriber implements SingleOnSubscribe {
    private final TourRepositoryImpl repository;
    private final boolean checkResource;

    DictionaryFilterSubscriber(TourRepositoryImpl repository, boolean checkResource) {
        this.repository = repository;
        this.checkResource = checkResource;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        TourRepositoryImpl repository = this.repository;
        boolean checkResource = this.checkResource;
        // fromArray without a scheduler emits on the calling thread, so blockingGet returns once
        // the array is drained. An exception here leaves subscribe, and Single.create routes it to
        // onError.
        List list = (List) Flowable.fromArray(
                repository.database.selectFromDictionary().toList().toArray(new Dictionary[0])
        ).filter(new DictionaryEntryFilter(repository, checkResource))
                .map(new DictionaryEntryMapper(repository, checkResource))
                .toList().blockingGet();
        // The list may be empty when no row passes the filter; the result is still marked
        // successful.
        emitter.onSuccess(new ItemList(true, list));
    }
}
