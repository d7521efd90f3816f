package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import jp.pritedor.tour.kanjani8.domain.model.ScreenState;

public final class DetailFunction implements Function<ScreenState, Single<ScreenState>> {
    private final PurchaseUseCase2 presenter;

    public DetailFunction(PurchaseUseCase2 itemUseCase) {
        this.presenter = itemUseCase;
    }

    @Override
    public final Single<ScreenState> apply(ScreenState screenState) {
        PurchaseUseCase2 presenter = this.presenter;
        ScreenState result = screenState;
        // For each ScreenState, calls fetchDetail with the emitter created here. The same presenter
        // is shared across calls.
        return Single.create(emitter -> presenter.fetchDetail(result, emitter));
    }
}
