/*
 * Supplies RepositoryHolder instances for dependency injection. Each get call takes a
 * ResourceManager from the provider, passes it to a new holder, and runs the members injector on
 * the result, so callers receive a fresh holder each time. The factory is built through create,
 * and its asserts check for null arguments only when Java assertions are enabled.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.ResourceManager;

public final class RepositoryHolderFactory implements Factory<RepositoryHolder> {
  private final Provider<ResourceManager> eventRepositoryProvider;

  private final MembersInjector<RepositoryHolder> injector;

  private RepositoryHolderFactory(MembersInjector<RepositoryHolder> injector,
      Provider<ResourceManager> eventRepositoryProvider) {
    assert injector != null;
    this.injector = injector;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static Factory<RepositoryHolder> create(MembersInjector<RepositoryHolder> injector,
      Provider<ResourceManager> eventRepositoryProvider) {
    return new RepositoryHolderFactory(injector, eventRepositoryProvider);
  }

  /**
   * Creates a new {@link RepositoryHolder}, injects its members and returns it.
   */
  @Override
  public RepositoryHolder get() {
    return MembersInjectors.injectMembers(
        injector,
        new RepositoryHolder(
          eventRepositoryProvider.get()
        )
    );
  }
}
