/*
 * Implements the login repository over the local database, with no network calls. Each method
 * returns a Single whose work is done by a task class in this package; the task receives this
 * repository and reads its database field. The tasks resolve a sales date by schedule id, and the
 * QR code lookups follow that date to its venue's QR code row. dispose and isDisposed delegate to
 * a CompositeDisposable.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;
import jp.pritedor.tour.kanjani8.domain.model.ShopItemResult;
import jp.pritedor.tour.kanjani8.domain.model.TimedStatus;

public final class QrCodeRepositoryImpl implements LoginRepository {
   protected CompositeDisposable disposables = new CompositeDisposable();
   OrmaDatabase database;

   public QrCodeRepositoryImpl(OrmaDatabase database) {
      this.database = database;
   }

   @Override
   public Single<TimedStatus> getLoginInfo(String salesDateId) {
      return Single.create(new QrCodeFetchTask(this, salesDateId));
   }

   @Override
   public Single<Boolean> login(String salesDateId, String goodsId) {
      return Single.create(new QrGoodsCheckTask(this, salesDateId, goodsId));
   }

   @Override
   public Single<ShopItemResult> getMemberInfo(String salesDateId) {
      return Single.create(new SalesDateFetchTask(this, salesDateId));
   }

   @Override
   public Single<Boolean> isMemberValid(String salesDateId) {
      return Single.create(new SalesDateValidityTask(this, salesDateId));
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
