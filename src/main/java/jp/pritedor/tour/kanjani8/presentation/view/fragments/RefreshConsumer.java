/*
 * Handles availability results from refresh by asking the view model to refresh check-in; loaded
 * stays as it is.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

final class RefreshConsumer implements Consumer {
    private final NotCheckInFragment fragment;

    RefreshConsumer(final NotCheckInFragment notCheckInFragment) {
        this.fragment = notCheckInFragment;
    }

    public final void accept(final Object o) {
        fragment.viewModel.refreshCheckIn();
    }
}
