/*
 * Turns a sign-in result code into a FlagResult and delivers it through the Single's success path,
 * so a failed sign-in does not end the stream with an error.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.FlagResult;

final class SignInResultConsumer implements Consumer {
    private final SingleEmitter emitter;

    SignInResultConsumer(SingleEmitter emitter_) {
        this.emitter = emitter_;
    }

    @Override
    public void accept(Object res) {
        SingleEmitter emitter = this.emitter;
        // Only Success yields true. Any other code, and also null (which casts without error),
        // yields InternalError and false.
        if (((ResultCode) res) == ResultCode.Success) {
            emitter.onSuccess(new FlagResult(ResultCode.Success, true));
        } else {
            emitter.onSuccess(new FlagResult(ResultCode.InternalError, false));
        }
    }
}
