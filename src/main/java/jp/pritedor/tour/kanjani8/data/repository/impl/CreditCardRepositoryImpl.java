/*
 * Keeps the locally stored credit card in step with the server and holds the card-payment
 * preferences. requestCardInfo sends a JSON member request built from the tour id, the stored
 * stage's tourId and the calling screen, then parses the reply. updateCreditCardStatus writes the
 * card number, expiry, derived status and update time into the CreditCard row. The Single methods
 * pass this repository to a new SingleOnSubscribe per call, and database plus both helpers are
 * package-private so classes in this package can reach them. The remaining methods read or write
 * single keys in the "devil_passport" SharedPreferences, which other emitters in this package also
 * use.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.MemberRequest;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.CreditCard;
import jp.pritedor.tour.kanjani8.data.entity.KaiinUpdater;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CallerScreen;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.CreditCardStatusCode;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

import retrofit2.Response;

public final class CreditCardRepositoryImpl implements SettingsRepository {

    protected CompositeDisposable disposables;
    OrmaDatabase database;
    private ApiInterface apiInterface;

    public CreditCardRepositoryImpl(OrmaDatabase db, ApiInterface api) {
        this.disposables = new CompositeDisposable();
        this.database = db;
        this.apiInterface = api;
    }

    @Override
    public io.reactivex.Single<ResultCode> getSettings() {
        return io.reactivex.Single.create(new CreditCardResetter(this));
    }

    @Override
    public io.reactivex.Single<ResultCode> getSettingByKey(final String tourId) {
        return io.reactivex.Single.create(new CreditCardSaver(this, tourId));
    }

    @Override
    public io.reactivex.Single<CreditCardInfo> getCreditCardInfo(final CallerScreen screen) {
        return io.reactivex.Single.create(new CreditCardAuthorizer(this, screen));
    }

    /**
     * Uses the same code mapping as ApiPassportRepositoryImpl.parseResponse: 200 parses the body,
     * 400 and 500 parse the error body into EmptyResponse, and other codes give null. Here,
     * however, Gson failures are printed and rethrown, so callers must handle the exception.
     */
    private static <TModel> ApiResult<TModel> parseResponse(Response<String> response, Class<TModel> t)
            throws Exception {
        switch (response.code()) {
            case 200: {
                TModel res;
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    res = gson.fromJson(response.body(), t);
                    return new ApiResult<>(response.code(), null, res);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            }
            case 400:
            case 500: {
                try {
                    EmptyResponse res = new com.google.gson.Gson().fromJson(response.errorBody().charStream(), EmptyResponse.class);
                    return new ApiResult<TModel>(response.code(), res, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            }
        }
        return null;
    }

    final ApiResult<CreditCardResponse> requestCardInfo(final String tourId,
                                                        final CallerScreen screen)
            throws Exception {
        ConcertStage selectedStage = database.selectFromConcertStage().valueOrNull();
        // If there is no stored stage, or the stage has no tourId, an empty string is sent as the
        // second id instead of null.
        String cid = selectedStage != null && selectedStage.tourId != null
                ? selectedStage.tourId : "";
        try {
            // The caller's tourId and the stored stage's tourId are sent side by side, and the
            // request goes out as its Gson JSON text.
            MemberRequest request = new MemberRequest(tourId, cid, screen);
            String encoded = new com.google.gson.Gson().toJson(request);
            retrofit2.Response<String> res = apiInterface.getCreditCardInfo(encoded).execute();
            res.body();
            return parseResponse(res, CreditCardResponse.class);
        } catch (Exception ex) {
            // Failures are printed and rethrown, whereas ApiPassportRepositoryImpl wraps them in
            // an ApiResult.
            ex.printStackTrace();
            throw ex;
        }

    }

    /**
     * Writes a server reply into the stored card. It returns NotDataError without writing anything
     * when no CreditCard row exists. It returns DataBaseError when anything inside the try throws,
     * including a null result.data or a null responseCd. Otherwise it returns Success. Each field
     * is written by its own update statement, so a failure part way leaves the earlier fields
     * written; number and expiry are saved before the status is worked out.
     */
    final ResultCode updateCreditCardStatus(ApiResult<CreditCardResponse> result) {
        CreditCard card = database.selectFromCreditCard().valueOrNull();
        if (card == null) return ResultCode.NotDataError;

        try {
            database.updateCreditCard().setCardNumber(result.data.cardNo).execute();
            database.updateCreditCard().setExpirationDate(result.data.cardExp).execute();
            // This updater is obtained now but executed only after code has been chosen.
            KaiinUpdater updater = database.updateCreditCard();
            CreditCardStatusCode code;
            CreditCardResponse resp = result.data;
            // Any responseStatus other than 200 gives SERVER_ERROR, whatever the other fields
            // hold.
            if (resp.responseStatus == 200) {
                if (resp.responseCd.equals("OK")) {
                    // With responseCd "OK", kaiinStatus decides the result. 0 is VALID unless
                    // isExpired(cardExp) says EXPIRED; 1 to 3 give INVALID; 4 gives DELETED;
                    // anything else gives SERVER_ERROR. For example, status 200 with "OK" and
                    // kaiinStatus 2 gives INVALID.
                    switch (resp.kaiinStatus) {
                        case 0: {
                            if (CreditCardResponse.isExpired(resp.cardExp)) {
                                code = CreditCardStatusCode.EXPIRED;
                            } else {
                                code = CreditCardStatusCode.VALID;
                            }
                            break;
                        }
                        case 1:
                        case 2:
                        case 3: {
                            code = CreditCardStatusCode.INVALID;
                            break;
                        }
                        case 4: {
                            code = CreditCardStatusCode.DELETED;
                            break;
                        }
                        default: {
                            code = CreditCardStatusCode.SERVER_ERROR;
                        }
                    }
                } else {
                    // Other response codes map through this table; for example, "K71" gives
                    // DELETED and "C13" gives EXPIRED, and any code not listed gives
                    // REFERENCE_ERROR.
                    switch (resp.responseCd) {
                        case "G12":
                        case "K75":
                        case "K79":
                        case "G60":
                        case "G61":
                        case "G96":
                        case "G56": {
                            code = CreditCardStatusCode.INVALID;
                            break;
                        }
                        case "C16":
                        case "K71": {
                            code = CreditCardStatusCode.DELETED;
                            break;
                        }
                        case "C13": {
                            code = CreditCardStatusCode.EXPIRED;
                            break;
                        }
                        default: {
                            code = CreditCardStatusCode.REFERENCE_ERROR;
                            break;
                        }
                    }
                }
            } else {
                code = CreditCardStatusCode.SERVER_ERROR;
            }

            // The status is stored as the enum constant's name, such as "VALID", so renaming a
            // CreditCardStatusCode constant changes the stored text.
            updater.setKaiinStatus(code.name()).execute();
            // The timestamp is written last, so it changes only after the status write has
            // succeeded.
            database.updateCreditCard().setLastUpdateDate(new Date()).execute();
        } catch (Exception ex) {
            return ResultCode.DataBaseError;
        }

        return ResultCode.Success;
    }

    /**
     * Stores the count that getVersionCode reads back. apply() updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    @Override
    public void setSettingInt(int value) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("credit_card_registration_failure_times_key", value)
                        .apply();
    }

    /**
     * Stores the value that getLastUpdated reads back.
     */
    @Override
    public void setSettingLong(long value) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                        .edit()
                        .putLong("credit_card_registration_regulation_release_time_key", value)
                        .apply();
    }

    /**
     * Stores the flag that isLoggedIn reads back.
     */
    @Override
    public void setSettingFlag(boolean value) {
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_pay_by_credit_card_key", value)
                        .apply();
    }

    @Override
    public io.reactivex.Single<Boolean> isSettingEnabled() {
        return io.reactivex.Single.create(new CreditCardNumberChecker(this));
    }

    @Override
    public io.reactivex.Single<String> getUserToken() {
        return io.reactivex.Single.create(new ConcertStageNameLoader(this));
    }

    @Override
    public io.reactivex.Single<String> getSettingText() {
        return io.reactivex.Single.create(new CreditCardNumberLoader(this));
    }

    @Override
    public int getVersionCode() {
        // Returns the count stored by setSettingInt, or 0 before any write.
        return GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                               .getInt("credit_card_registration_failure_times_key", 0);
    }

    @Override
    public long getLastUpdated() {
        // Returns the value stored by setSettingLong, or 0 before any write.
        return GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                               .getLong("credit_card_registration_regulation_release_time_key", 0);
    }

    @Override
    public boolean isLoggedIn() {
        // Returns the flag stored by setSettingFlag, or false before any write.
        return GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                               .getBoolean("is_pay_by_credit_card_key", false);
    }

    @Override
    public boolean isFirstLaunch() {
        // Returns false until clearSettings has run once; nothing in this class sets the key back
        // to false.
        return GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                               .getBoolean("is_changed_pay_by_credit_card_preference_key", false);
    }

    @Override
    public void clearSettings() {
        // Only stores true under the changed-preference key that isFirstLaunch reads; no other
        // setting is cleared.
        GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_changed_pay_by_credit_card_preference_key", true)
                        .apply();
    }

    @Override
    public CreditCardInfo getUserInfo() {
        // Builds a CreditCardInfo from the stored row, or returns null when no card is stored.
        CreditCard creditCard = database.selectFromCreditCard().valueOrNull();
        if (creditCard != null) {
            return new CreditCardInfo(creditCard);
        }
        return null;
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
