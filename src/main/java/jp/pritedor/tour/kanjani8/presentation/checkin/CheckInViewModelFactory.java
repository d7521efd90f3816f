/*
 * Builds CheckInViewModel instances for dependency injection: each get call asks the two providers
 * for dependencies, constructs a new view model with them, then runs the members injector on it
 * before returning it. create is the only way to obtain the factory, and its asserts reject null
 * arguments only when Java assertions are enabled.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.StatusUseCase;

public final class CheckInViewModelFactory implements Factory<CheckInViewModel> {
  private final Provider<StatusUseCase> userRepositoryProvider;

  private final Provider<ResourceManager> eventRepositoryProvider;

  private final MembersInjector<CheckInViewModel> injector;

  private CheckInViewModelFactory(MembersInjector<CheckInViewModel> injector,
      Provider<StatusUseCase> userRepositoryProvider,
      Provider<ResourceManager> eventRepositoryProvider) {
    assert injector != null;
    this.injector = injector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static Factory<CheckInViewModel> create(MembersInjector<CheckInViewModel> injector,
      Provider<StatusUseCase> userRepositoryProvider,
      Provider<ResourceManager> eventRepositoryProvider) {
    return new CheckInViewModelFactory(injector, userRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Creates a new {@link CheckInViewModel}, injects its members and returns it.
   */
  @Override
  public CheckInViewModel get() {
    // Constructor injection comes first, so the repositories are already registered in the view
    // model's disposables when member injection runs.
    return MembersInjectors.injectMembers(
        injector,
        new CheckInViewModel(
          userRepositoryProvider.get(),
          eventRepositoryProvider.get()
        )
    );
  }
}
