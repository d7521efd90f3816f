/*
 * Dagger members injector that fills the check-in popup's presenter field with whatever the
 * provider returns, each time injectMembers runs.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenter;

public final class CheckInMembersInjector implements MembersInjector<CheckInPopupDialogFragment> {
  private final Provider<ConcertInfoPresenter> presenterProvider;

  private CheckInMembersInjector(Provider<ConcertInfoPresenter> presenterProvider) {  
    // The assert fires only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckInPopupDialogFragment> create(Provider<ConcertInfoPresenter> presenterProvider) {  
      return new CheckInMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckInPopupDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
