package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.g;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;

final class CreateSingleFunction implements Function<StatusSet, g> {
    private final PurchaseUseCase2 presenter;
    private final SessionResult item;
    private final User entity;

    CreateSingleFunction(PurchaseUseCase2 itemUseCase, SessionResult it, User entity) {
        this.presenter = itemUseCase;
        this.item = it;
        this.entity = entity;
    }

    @Override
    public final g apply(StatusSet statusSet) {
        PurchaseUseCase2 itemUseCase = this.presenter;
        SessionResult goods = this.item;
        User entity = this.entity;
        StatusSet result = statusSet;
        // Each StatusSet is handed to handleStatusForUser, together with the captured
        // SessionResult and User and the emitter created here.
        return g.create(emitter -> itemUseCase.handleStatusForUser(result, goods, entity, emitter));
    }
}
