package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.g;

import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class CreateFromItemFunction implements Function<StatusSet, g> {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;

    CreateFromItemFunction(PurchaseUseCase2 itemUseCase, SessionResult it) {
        this.presenter = itemUseCase;
        this.item = it;
    }

    @Override
    public final g apply(StatusSet statusSet) {
        PurchaseUseCase2 itemUseCase = this.presenter;
        SessionResult goods = this.item;
        StatusSet result = statusSet;
        // Like CreateSingleFunction but without a User: handleStatus gets the StatusSet, the
        // captured SessionResult and the emitter.
        return g.create(emitter -> itemUseCase.handleStatus(result, goods, emitter));
    }
}
