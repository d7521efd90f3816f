/*
 * Supplies PointsSummary instances for dependency injection: get creates a new summary with the
 * no-argument constructor and runs the members injector on it, so each call returns an independent
 * instance starting with zero totals.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PointsSummaryFactory implements Factory<PointsSummary> {
  private final MembersInjector<PointsSummary> injector;

  private PointsSummaryFactory(MembersInjector<PointsSummary> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public static Factory<PointsSummary> create(MembersInjector<PointsSummary> injector) {
    return new PointsSummaryFactory(injector);
  }

  /**
   * Creates a new {@link PointsSummary}, injects its members and returns it.
   */
  @Override
  public PointsSummary get() {
    return MembersInjectors.injectMembers(injector, new PointsSummary());
  }
}
