/*
 * Turns any error from the information list load into a successful SelectedItem holding null, so
 * getTicketList's Single reports an empty selection instead of failing.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

final class EmptyInformationFallback implements io.reactivex.functions.Consumer<Throwable> {

    private final io.reactivex.SingleEmitter<SelectedItem> emitter;

    EmptyInformationFallback(io.reactivex.SingleEmitter<SelectedItem> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) {
        emitter.onSuccess(new SelectedItem(null));
    }
}
