package jp.pritedor.tour.kanjani8.data.repository.impl;

import jp.pritedor.tour.kanjani8.domain.model.SelectedItem;

/**
 * Swallows the fetch error and emits an empty SelectedItem so the subscriber still gets a value.
 */
final class EmptyInformationFallback implements io.reactivex.a.f<Throwable> {

    private final io.reactivex.h<SelectedItem> emitter;

    EmptyInformationFallback(io.reactivex.h<SelectedItem> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) {
        emitter.onSuccess(new SelectedItem(null));
    }
}
