/*
 * Holds the database and a CompositeDisposable, and exposes only the base repository's dispose and
 * isDisposed, both delegated to that CompositeDisposable. Once disposed, it stays disposed.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.BaseRepository;

public final class GoodsRepositoryImpl implements BaseRepository {
   protected CompositeDisposable disposables = new CompositeDisposable();
   private OrmaDatabase database;

   public GoodsRepositoryImpl(OrmaDatabase database) {
         this.database = database;
      }

   @Override
   public void dispose() {
      this.disposables.dispose();
   }

   @Override
   public boolean isDisposed() {
      return disposables.isDisposed();
   }
}
