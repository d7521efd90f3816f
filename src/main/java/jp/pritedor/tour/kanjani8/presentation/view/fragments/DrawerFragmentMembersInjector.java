/*
 * Dagger members injector for DrawerFragment that sets its presenter and drawerPresenter fields
 * from two providers each time injectMembers runs; the provider named navigatorProvider is the one
 * that feeds drawerPresenter.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.checkin.MenuPresenter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.CachedViewModel;

public final class DrawerFragmentMembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<MenuPresenter> presenterProvider;
  private final Provider<CachedViewModel> navigatorProvider;

  private DrawerFragmentMembersInjector(
      Provider<MenuPresenter> presenterProvider,
      Provider<CachedViewModel> navigatorProvider) {
    // assert only checks when assertions are enabled, so a null provider may otherwise surface
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<MenuPresenter> presenterProvider,
      Provider<CachedViewModel> navigatorProvider) {
    return new DrawerFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // A null fragment fails with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if the first get() throws, drawerPresenter is left unset.
    instance.presenter = presenterProvider.get();
    instance.drawerPresenter = navigatorProvider.get();
  }
}
