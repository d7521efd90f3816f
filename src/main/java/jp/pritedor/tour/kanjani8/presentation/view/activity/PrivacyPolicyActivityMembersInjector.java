/*
 * Injects a PrivacyPolicyActivity: an EmptyViewModel goes into privacyPolicyViewModel and a
 * NavigationViewModel into toolbarPresenter. Get the injector with create, then call injectMembers
 * per activity, and each call runs get on both providers again.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.EmptyViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class PrivacyPolicyActivityMembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<EmptyViewModel> presenterProvider;
  private final Provider<NavigationViewModel> helperProvider;

  private PrivacyPolicyActivityMembersInjector(
      Provider<EmptyViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {

    // Assertions run only when enabled in the JVM, so null providers may get through unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(
      Provider<EmptyViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {
    return new PrivacyPolicyActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    // A null activity is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.privacyPolicyViewModel = presenterProvider.get();
    instance.toolbarPresenter = helperProvider.get();
  }
}
