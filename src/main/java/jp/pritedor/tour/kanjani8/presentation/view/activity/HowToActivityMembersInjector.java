/*
 * Fills the two injected fields of a HowToActivity: a ProfileViewModel goes into manualViewModel
 * and a NavigationViewModel into toolbarPresenter. Callers get the injector from create and then
 * call injectMembers on each activity, and every call runs get on both providers again.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.ProfileViewModel;

public final class HowToActivityMembersInjector implements MembersInjector<HowToActivity> {
  private final Provider<ProfileViewModel> presenterProvider;
  private final Provider<NavigationViewModel> helperProvider;

  private HowToActivityMembersInjector(
      Provider<ProfileViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {

    // These asserts run only when the JVM enables assertions, so without them a null provider is
    // stored and fails only when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<HowToActivity> create(
      Provider<ProfileViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {
    return new HowToActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(HowToActivity instance) {
    // A null instance is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.manualViewModel = presenterProvider.get();
    instance.toolbarPresenter = helperProvider.get();
  }
}
