/*
 * Captures a PurchaseUseCase2, a SessionResult and a User, and maps each StatusSet to a Single
 * whose value or error is decided by applyOrderCheck. Because the call sits inside Single.create,
 * applyOrderCheck runs once per subscription rather than when apply is invoked, and subscribing
 * again calls it again.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class CreateSingleFunction implements Function<StatusSet, Single<StatusSet>> {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;
    private final User entity;

    CreateSingleFunction(PurchaseUseCase2 itemUseCase, SessionResult it, User entity) {
        this.presenter = itemUseCase;
        this.item = it;
        this.entity = entity;
    }

    @Override
    public final Single<StatusSet> apply(StatusSet statusSet) {
        PurchaseUseCase2 itemUseCase = this.presenter;
        SessionResult goods = this.item;
        User entity = this.entity;
        StatusSet result = statusSet;
        // Each StatusSet is handed to applyOrderCheck, together with the captured
        // SessionResult and User and the emitter created here.
        return Single.create(emitter -> itemUseCase.applyOrderCheck(result, goods, entity, emitter));
    }
}
