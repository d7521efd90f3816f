/*
 * Handles each availability result for NotCheckInFragment: it refreshes check-in, then sets
 * loaded, which enables later refreshes from onStart and refresh.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

final class ReadyConsumer implements Consumer {
    private final NotCheckInFragment fragment;

    ReadyConsumer(final NotCheckInFragment notCheckInFragment) {
        this.fragment = notCheckInFragment;
    }

    public final void accept(final Object o) {
        fragment.viewModel.refreshCheckIn();
        fragment.loaded = true;
    }
}
