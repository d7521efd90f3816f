/*
 * Decides at subscription time whether the cached card info from CachedViewModel can be used. A
 * missing entry fails with an Exception carrying the InternalError name. An entry with no
 * registered date, or one registered on an earlier calendar day, is fetched again through the
 * fetch use case, and the result or error is forwarded. Any other entry is emitted as is.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import java.util.Date;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse.CreditCardInfo;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

final class CachedResultOnSubscribe implements SingleOnSubscribe<CreditCardInfo> {
    private final CachedViewModel owner;

    private final CardDefinitions.CallerScreen params;

    CachedResultOnSubscribe(CachedViewModel owner, CardDefinitions.CallerScreen params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void subscribe(SingleEmitter<CreditCardInfo> e) {
        CachedViewModel owner = this.owner;
        CardDefinitions.CallerScreen params = this.params;
        CreditCardInfo validResult = owner.getCachedEntry();
        if (validResult != null) {
            // Only the calendar day counts, so an entry stored late yesterday is fetched again a
            // minute later, while one stored early today is reused.
            boolean isFetchFromServer = validResult.registeredDate == null || CachedViewModel.isAfterDay(new Date(), validResult.registeredDate);
            if (isFetchFromServer) {
                owner.preferences.fetch(params).subscribe(e::onSuccess, e::onError);
            } else {
                e.onSuccess(validResult);
            }
        } else {
            e.onError(new Exception(CardDefinitions.ResultCode.InternalError.name()));
        }
    }
}
