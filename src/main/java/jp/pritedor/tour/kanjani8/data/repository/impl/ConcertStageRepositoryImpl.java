/*
 * Backs NoticeRepository with one operation: getNotices builds a fresh ConcertStageEmitter per
 * call, so each subscription reruns the stage, venue and date queries.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.NoticeRepository;
import jp.pritedor.tour.kanjani8.domain.model.ItemCollection;

public final class ConcertStageRepositoryImpl implements NoticeRepository {

    protected CompositeDisposable disposables;
    /**
     * Package-private so that ConcertStageEmitter can query through it.
     */
    OrmaDatabase database;

    public ConcertStageRepositoryImpl(OrmaDatabase db) {
        this.disposables = new CompositeDisposable();
        this.database = db;
    }

    @Override
    public io.reactivex.Single<ItemCollection> getNotices() {
        return io.reactivex.Single.create(new ConcertStageEmitter(this));
    }

    @Override
    public void dispose() {
        // Only disposes this composite; the Singles returned by getNotices are not registered in
        // it.
        this.disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

}
