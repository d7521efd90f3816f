package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ShopItemResult;

final class ValidityConsumer implements Consumer {
    private final SingleEmitter emitter;

    ValidityConsumer(SingleEmitter emitter_) {
        this.emitter = emitter_;
    }

    @Override
    public void accept(Object res) {
        SingleEmitter emitter = this.emitter;
        ShopItemResult result = (ShopItemResult) res;
        // Compared in whole seconds: at 5,999 ms the cutoff is 5, so endCheckinTime 4 passes and 5
        // fails. A null item counts as valid.
        boolean valid = result.status == ResultCode.Success && (result.item == null ||
                result.item.endCheckinTime < System.currentTimeMillis() / 1000);
        emitter.onSuccess(valid);
    }
}
