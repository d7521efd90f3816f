/*
 * Builds ConcertInfoPresenter instances for dependency injection. Each get call takes a ticket use
 * case and a resource manager from their providers, constructs a new presenter, and passes it
 * through the members injector, so every call yields a separate presenter. The private constructor
 * is reached only through create, and its asserts check for null arguments only when assertions
 * are enabled.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.usecase.TicketUseCase;

public final class ConcertInfoPresenterFactory implements Factory<ConcertInfoPresenter> {
  private final Provider<TicketUseCase> concertRepositoryProvider;

  private final Provider<ResourceManager> eventRepositoryProvider;

  private final MembersInjector<ConcertInfoPresenter> injector;

  private ConcertInfoPresenterFactory(MembersInjector<ConcertInfoPresenter> injector,
      Provider<TicketUseCase> concertRepositoryProvider,
      Provider<ResourceManager> eventRepositoryProvider) {
    assert injector != null;
    this.injector = injector;
    assert concertRepositoryProvider != null;
    this.concertRepositoryProvider = concertRepositoryProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static Factory<ConcertInfoPresenter> create(
      MembersInjector<ConcertInfoPresenter> injector,
      Provider<TicketUseCase> concertRepositoryProvider,
      Provider<ResourceManager> eventRepositoryProvider) {
    return new ConcertInfoPresenterFactory(injector, concertRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Creates a new {@link ConcertInfoPresenter}, injects its members and returns it.
   */
  @Override
  public ConcertInfoPresenter get() {
    // The presenter's constructor registers both dependencies in its disposables before member
    // injection runs.
    return MembersInjectors.injectMembers(
        injector,
        new ConcertInfoPresenter(
          concertRepositoryProvider.get(),
          eventRepositoryProvider.get()
        )
    );
  }
}
