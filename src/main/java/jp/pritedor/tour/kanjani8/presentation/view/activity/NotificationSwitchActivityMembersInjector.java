/*
 * Injects a NotificationSwitchActivity: a TicketViewModel goes into viewModel and a
 * NavigationViewModel into toolbarPresenter. create builds the injector from the two providers,
 * and injectMembers reads both of them each time it is applied.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.TicketViewModel;

public final class NotificationSwitchActivityMembersInjector implements MembersInjector<NotificationSwitchActivity> {
  private final Provider<TicketViewModel> presenterProvider;
  private final Provider<NavigationViewModel> helperProvider;

  private NotificationSwitchActivityMembersInjector(
      Provider<TicketViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {

    // These asserts check only when assertions are enabled in the JVM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<NotificationSwitchActivity> create(
      Provider<TicketViewModel> presenterProvider,
      Provider<NavigationViewModel> helperProvider) {
    return new NotificationSwitchActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(NotificationSwitchActivity instance) {
    // Throws before touching either field, so a null activity leaves both providers unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.viewModel = presenterProvider.get();
    instance.toolbarPresenter = helperProvider.get();
  }
}
