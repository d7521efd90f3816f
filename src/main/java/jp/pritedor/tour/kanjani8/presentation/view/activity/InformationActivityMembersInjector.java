/*
 * Sets the two injected fields of an InformationActivity: viewModel from a NewsViewModel provider
 * and toolbarPresenter from a NavigationViewModel provider. The injector is built through create
 * and then applied with injectMembers, which reads both providers on each call.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NewsViewModel;

public final class InformationActivityMembersInjector implements MembersInjector<InformationActivity> {
  private final Provider<NewsViewModel> presenterProvider;
  private final Provider<NavigationViewModel> helperProvider;

  private InformationActivityMembersInjector(
      Provider<NewsViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {

    // Assertions are off unless the JVM enables them, so these checks may not run at all.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<InformationActivity> create(
      Provider<NewsViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {
    return new InformationActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(InformationActivity instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.viewModel = presenterProvider.get();
    instance.toolbarPresenter = helperProvider.get();
  }
}
