/*
 * Fills the three injected fields of a QRCodeDetailActivity: a QrCodeViewModel into viewModel, a
 * NavigationViewModel into baseViewModel and a CachedViewModel into registrationRepository. create
 * builds the injector, and injectMembers then reads each provider once per call in that order.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeViewModel;

public final class QRCodeDetailActivityMembersInjector implements MembersInjector<QRCodeDetailActivity> {
  private final Provider<QrCodeViewModel> presenterProvider;
  private final Provider<NavigationViewModel> helperProvider;
  private final Provider<CachedViewModel> settingsProvider;

  private QRCodeDetailActivityMembersInjector(
      Provider<QrCodeViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider,
      Provider<CachedViewModel> settingsProvider) {

    // These asserts check only when JVM assertions are enabled, and without them a null provider
    // is stored as it is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<QRCodeDetailActivity> create(
      Provider<QrCodeViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider,
      Provider<CachedViewModel> settingsProvider) {
    return new QRCodeDetailActivityMembersInjector(presenterProvider, helperProvider, settingsProvider);
  }

  @Override
  public void injectMembers(QRCodeDetailActivity instance) {
    // A null activity throws before any provider is read or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.viewModel = presenterProvider.get();
    instance.baseViewModel = helperProvider.get();
    instance.registrationRepository = settingsProvider.get();
  }
}
