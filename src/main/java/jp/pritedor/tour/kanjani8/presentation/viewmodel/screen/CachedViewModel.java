package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;
import jp.pritedor.tour.kanjani8.usecase.FetchUseCase;

/**
 * cache result of use case.
 */
public class CachedViewModel extends BaseViewModel {

    @Inject
    public CachedViewModel(FetchUseCase preferences) {
        this.preferences = preferences;
    }

    public FetchUseCase preferences;

    public final Single<CreditCardInfo> loadEntry(CardDefinitions.CallerScreen params) {
        return preferences.fetch(params);
    }

    public final Single<CardDefinitions.ResultCode> observeResult() {
        return preferences.repository.getSettings();
    }

    public final Single<Boolean> observeFlag() {
        return preferences.repository.isSettingEnabled();
    }

    public final void setPageIndex(int value) {
        preferences.repository.setSettingInt(value);
    }

    public final void setLastCheckTime(long nextCheckTime) {
        preferences.repository.setSettingLong(nextCheckTime);
    }

    public final void setEnabled(boolean enabled) {
        preferences.repository.setSettingFlag(enabled);
    }

    public final CreditCardInfo getCachedEntry() {
        return preferences.repository.getUserInfo();
    }

    public final boolean hasValue() {
        return preferences.repository.isLoggedIn();
    }

    /**
     * determine whether the day of [date1] is after the day of [date2]
     *
     * @param date1 : date to compare
     * @param date2 : base date
     * @return true if date1 falls on a later day than date2
     */
    static boolean isAfterDay(Date date1, Date date2) {
        // Formatting to "yyyyMMdd" and parsing back drops the time of day in the default time
        // zone. Example: 00:05 on the 11th against 23:55 on the 10th gives true; 08:00 and 22:00
        // on the same day give false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String s1 = sdf.format(date1);
        String s2 = sdf.format(date2);
        try {
            Date dt1 = sdf.parse(s1);
            Date dt2 = sdf.parse(s2);
            return dt1.after(dt2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * returns the cached value while it is still valid, otherwise fetches it again by [params].
     * fails when nothing is cached.
     *
     * @param params : the source of action
     */
    public final Single<CreditCardInfo> fetchWithCache(CardDefinitions.CallerScreen params) {
        // The cache is read on each subscription, not when this method is called.
        return Single.create(new CachedResultOnSubscribe(this, params));
    }
}
