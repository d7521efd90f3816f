/*
 * Binds a PurchaseUseCase2 and a SessionResult so that each StatusSet it is applied to becomes a
 * Single whose outcome is left to validateAndSync. Because the call sits inside Single.create,
 * validateAndSync runs once per subscription to that Single, not when apply is invoked.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class CreateFromItemFunction implements Function<StatusSet, Single<StatusSet>> {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;

    CreateFromItemFunction(PurchaseUseCase2 itemUseCase, SessionResult it) {
        this.presenter = itemUseCase;
        this.item = it;
    }

    @Override
    public final Single<StatusSet> apply(StatusSet statusSet) {
        PurchaseUseCase2 itemUseCase = this.presenter;
        SessionResult goods = this.item;
        StatusSet result = statusSet;
        // Like CreateSingleFunction but without a User: validateAndSync gets the StatusSet, the
        // captured SessionResult and the emitter.
        return Single.create(emitter -> itemUseCase.validateAndSync(result, goods, emitter));
    }
}
