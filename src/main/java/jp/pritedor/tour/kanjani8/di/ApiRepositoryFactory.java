/*
 * Builds a CouponRepository on demand by passing an API interface and a database, each fetched
 * from its own provider, into RepositoryModule.provideVenueRepository. Callers get an instance
 * through create and then call get; the factory keeps no result between calls, so each get repeats
 * both lookups and the module call.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Supplies CouponRepository; here the API interface comes before the database, matching
 * provideVenueRepository's parameter order.
 */
public final class ApiRepositoryFactory implements Factory<CouponRepository> {
  private final RepositoryModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<OrmaDatabase> databaseProvider;

  private ApiRepositoryFactory(
      RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<OrmaDatabase> databaseProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null argument is
    // stored and fails later with a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponRepository get() {
    // Arguments are evaluated left to right, so the API interface is requested before the
    // database, and a null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVenueRepository(
            apiInterfaceProvider.get(),
            databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponRepository> create(
      RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<OrmaDatabase> databaseProvider) {
    return new ApiRepositoryFactory(module, apiInterfaceProvider, databaseProvider);
  }
}
