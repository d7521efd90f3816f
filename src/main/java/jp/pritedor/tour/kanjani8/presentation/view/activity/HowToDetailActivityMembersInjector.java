/*
 * Injects a NavigationViewModel from its one provider into the toolbarPresenter field of a
 * HowToDetailActivity. The injector comes from create, and injectMembers needs a non-null
 * activity.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;

public final class HowToDetailActivityMembersInjector implements MembersInjector<HowToDetailActivity> {
  private final Provider<NavigationViewModel> presenterProvider;

  private HowToDetailActivityMembersInjector(Provider<NavigationViewModel> presenterProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HowToDetailActivity> create(
      Provider<NavigationViewModel> presenterProvider) {
    return new HowToDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HowToDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The provider's get runs once per injectMembers call, so injecting the same activity twice
    // replaces the field.
    instance.toolbarPresenter = presenterProvider.get();
  }
}
