/*
 * Serves information entries as RxJava Singles, backed by a REST call and a local Orma table that
 * caches the last fetched list. getTicketDetail and useTicket both go through fetchInformations
 * plus replaceInformation. getTicketList chains a full list load into a read of the single top
 * database row. The helper classes in this package use the database field directly and read the
 * last-view time in shared preferences, which refreshTickets updates.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.api.InformationResponse;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ItemListResult;
import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

import retrofit2.Response;

public final class InformationRepository implements TicketRepository {

    /**
     * Holds the subscriptions made inside getTicketList so that dispose() can cancel them.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    OrmaDatabase database;
    private ApiInterface api;

    public InformationRepository(OrmaDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    /**
     * Marks each entry as new when its insertDate is at or after the stored last-view time. That
     * time defaults to 0, so everything counts as new before the first refreshTickets. For
     * example, with a stored 1000, an entry at 1000 is new and one at 999 is not.
     */
    static void markNewInformation(List<Information> informations) {
        SharedPreferences sp = GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
        long lastViewed = sp.getLong("information_last_view", 0);
        for (Information information : informations) {
            information.selected = information.insertDate >= lastViewed;
        }
    }

    @Override
    public io.reactivex.Single<SelectedItem> getTicketList() {
        return io.reactivex.Single.create(emitter -> {
            // The list load runs first so the cache is refreshed before LatestInformationLoader
            // reads from it, and any error from the load becomes an empty selection. The user id
            // of the stored user row serves as the token.
            disposables.add(
                    getTicketDetail(database.selectFromUser().value().userId)
                            .subscribe(
                                    new LatestInformationLoader(this, emitter),
                                    new EmptyInformationFallback(emitter)
                            )
            );
        });
    }

    @Override
    public io.reactivex.Single<ItemListResult> getTicketDetail(String token) {
        return io.reactivex.Single.create(new InformationListLoader(this, token));
    }

    /**
     * Blocks on the HTTP call. Status 200 parses the body, 400 and 500 parse the error body, a
     * thrown exception becomes an exception result, and any other status returns null.
     */
    final ApiResult<InformationResponse> fetchInformations(String token, List<GoodsSalesVenue> venues) {
        try {
            List<String> param = new ArrayList<>();
            for (GoodsSalesVenue venue : venues) {
                param.add(venue.id);
            }
            Response<String> response = api.getInformations(token, param).execute();
            int status = response.code();
            String jsonString = response.body();
            switch (status) {
                case 200:
                    InformationResponse informationResponse = new Gson().fromJson(jsonString, InformationResponse.class);
                    return new ApiResult<>(status, null, informationResponse);
                case 500:
                case 400:
                    EmptyResponse emptyResponse = (new Gson()).fromJson(response.errorBody().charStream(), EmptyResponse.class);
                    return new ApiResult<>(status, emptyResponse, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult<>(e);
        }
        return null;
    }

    @Override
    public io.reactivex.Single<ResultCode> refreshTickets() {
        return io.reactivex.Single.create(LastViewedUpdater.INSTANCE);
    }

    @Override
    public io.reactivex.Single<ResultCode> useTicket(String token) {
        return io.reactivex.Single.create(new InformationRefresher(this, token));
    }

    final void replaceInformation(List<Information> informations) {
        database.transactionSync(new InformationReplacer(this, informations));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
