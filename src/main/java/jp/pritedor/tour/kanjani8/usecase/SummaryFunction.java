package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Function;
import io.reactivex.g;

import jp.pritedor.tour.kanjani8.domain.model.ScreenState;

public final class SummaryFunction implements Function<ScreenState, g> {
    private final PurchaseUseCase2 presenter;

    public SummaryFunction(PurchaseUseCase2 itemUseCase) {
        this.presenter = itemUseCase;
    }

    @Override
    public final g apply(ScreenState screenState) {
        PurchaseUseCase2 presenter = this.presenter;
        ScreenState result = screenState;
        // For each ScreenState, calls loadSummary with the emitter created here. The same
        // presenter is shared across calls.
        return g.create(emitter -> presenter.loadSummary(result, emitter));
    }
}
