/*
 * Dagger members injector that sets the detail fragment's public presenter field from a
 * PointsSummary provider on every injectMembers call.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.PointsSummary;

public final class QrCodeDetailMembersInjector implements MembersInjector<QrCodeDetailFragment> {
  private final Provider<PointsSummary> presenterProvider;

  private QrCodeDetailMembersInjector(Provider<PointsSummary> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCodeDetailFragment> create(Provider<PointsSummary> presenterProvider) {  
      return new QrCodeDetailMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrCodeDetailFragment instance) {  
    // A null fragment is rejected with an explicit NullPointerException and message before the
    // provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
