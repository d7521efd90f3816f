/*
 * Dagger members injector that fills CheckInFragment's package-visible presenter field from a
 * Provider each time injectMembers runs.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.TicketPresenter;

public final class CheckInFragmentMembersInjector implements MembersInjector<CheckInFragment> {
  private final Provider<TicketPresenter> presenterProvider;

  private CheckInFragmentMembersInjector(Provider<TicketPresenter> presenterProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckInFragment> create(
      Provider<TicketPresenter> presenterProvider) {
    return new CheckInFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether this yields a new TicketPresenter or a shared one
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
