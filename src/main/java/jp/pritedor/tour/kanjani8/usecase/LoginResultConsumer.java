/*
 * Maps a login result code to a FlagResult and emits it as the Single's success value, so a failed
 * login reaches subscribers as data rather than as an error.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.FlagResult;

final class LoginResultConsumer implements Consumer {
    private final SingleEmitter emitter;

    LoginResultConsumer(SingleEmitter emitter_) {
        this.emitter = emitter_;
    }

    @Override
    public void accept(Object res) {
        SingleEmitter emitter = this.emitter;
        // Every code other than Success collapses to InternalError with flag false, so the
        // original code is not passed on.
        if (((ResultCode) res) == ResultCode.Success) {
            emitter.onSuccess(new FlagResult(ResultCode.Success, true));
        } else {
            emitter.onSuccess(new FlagResult(ResultCode.InternalError, false));
        }
    }
}
