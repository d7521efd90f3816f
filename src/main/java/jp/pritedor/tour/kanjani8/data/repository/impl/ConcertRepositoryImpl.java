/*
 * Implements the order repository by returning a Single for each operation, built with
 * Single.create from a task object that receives this repository, so no work runs until the Single
 * is subscribed. ConcertStageLoader and VenueStageDateLoader query the package-visible database
 * field directly. sendNotification is the network path: it serializes the items to JSON with Gson,
 * calls the notification endpoint synchronously and maps the HTTP status code to an ApiResult.
 * dispose and isDisposed delegate to one CompositeDisposable held for the repository's lifetime.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.OrderRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.domain.model.DataBundle;
import jp.pritedor.tour.kanjani8.domain.model.OrderResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopSections;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;
import jp.pritedor.tour.kanjani8.domain.model.VenueResponse;

import retrofit2.Response;

public final class ConcertRepositoryImpl implements OrderRepository {
   protected CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Package-private so the task classes in this package can query the database directly.
    */
   OrmaDatabase database;
   private ApiInterface api;

   public ConcertRepositoryImpl(OrmaDatabase database, ApiInterface api) {
      this.database = database;
      this.api = api;
   }

   @Override
   public Single<ShopSections> getOrderSummary() {
      return Single.create(new ConcertStageLoader(this));
   }

   @Override
   public Single<DataBundle> getOrderDetail(String venueId, String dateId) {
      return Single.create(new VenueStageDateLoader(this, venueId, dateId));
   }

   @Override
   public Single<VenueResponse.VenueEnvelope> submitOrder(List<TargetRequest.VenueTarget> items) {
      return Single.create(new VenueUpdateSubscriber(this, items));
   }

   @Override
   public Single<OrderResult> getOrderHistory() {
      return Single.create(new SalesVenueLoader(this));
   }

   /**
    * execute() blocks the calling thread until the response arrives, so the result is ready when
    * this method returns.
    */
   final ApiResult<VenueResponse.VenueEnvelope> sendNotification(List<TargetRequest.VenueTarget> requestItems) {
      ApiResult apiResult = null;
      try {
         TargetRequest requestSales = new TargetRequest(requestItems);
         String request = new Gson().toJson(requestSales);
         Response<String> response = api.notification(request).execute();
         // A 200 response parses the body as a VenueEnvelope, and a 400 or 500 response parses the
         // error body as an EmptyResponse. Any other code leaves apiResult null, so null is
         // returned.
         switch (response.code()) {
            case 200:
               VenueResponse.VenueEnvelope venueEnvelope = new Gson().fromJson(response.body(), VenueResponse.VenueEnvelope.class);
               apiResult = new ApiResult<VenueResponse.VenueEnvelope>(response.code(), null, venueEnvelope);
               break;
            case 500:
            case 400:
               EmptyResponse emptyResponse = new Gson().fromJson(response.errorBody().string(), EmptyResponse.class);
               apiResult = new ApiResult<VenueResponse.VenueEnvelope>(response.code(), emptyResponse, null);
               break;
         }

      } catch (Exception e) {
         // Any exception, such as an I/O failure, a null error body or malformed JSON, becomes an
         // ApiResult built from the exception instead of propagating.
         apiResult = new ApiResult<VenueResponse.VenueEnvelope>(e);
      }
      return apiResult;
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
