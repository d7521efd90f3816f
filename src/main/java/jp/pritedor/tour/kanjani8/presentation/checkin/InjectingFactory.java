/*
 * Supplies CartPresenter instances for dependency injection: get constructs a new CartPresenter
 * with no arguments and runs the members injector on it, so each call returns a separate instance;
 * create is the only entry point.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InjectingFactory implements Factory<CartPresenter> {
  private final MembersInjector<CartPresenter> injector;

  private InjectingFactory(MembersInjector<CartPresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<CartPresenter> create(MembersInjector<CartPresenter> injector) {
    return new InjectingFactory(injector);
  }

  /**
   * Creates a new {@link CartPresenter}, injects its members and returns it.
   */
  @Override
  public CartPresenter get() {
    return MembersInjectors.injectMembers(injector, new CartPresenter());
  }
}
