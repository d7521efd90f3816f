/*
 * Fills the injected check-in view model field of a NotCheckInFragment from a Provider; instances
 * come only from create.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.CheckInViewModel;

public final class NotCheckInMembersInjector implements MembersInjector<NotCheckInFragment> {
    private final Provider<CheckInViewModel> provider;

    private NotCheckInMembersInjector(Provider<CheckInViewModel> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<NotCheckInFragment> create(Provider<CheckInViewModel> provider) {
        return new NotCheckInMembersInjector(provider);
    }

    /**
     * Takes a new value from the provider on every call and rejects a null target with
     * NullPointerException; the constructor's assert runs only when assertions are enabled.
     */
    public final void injectMembers(NotCheckInFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.viewModel = this.provider.get();
        }
    }
}
