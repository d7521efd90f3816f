/*
 * Produces a LocationRepository by fetching a database and an API interface from their providers
 * and passing both to RepositoryModule.provideEventRepository. The factory keeps only the module
 * and the providers, so every get repeats both lookups and the module call.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.LocationRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Supplies LocationRepository from the module, feeding it one database and one API interface per
 * request.
 */
public final class ProductRepositoryFactory implements Factory<LocationRepository> {
  private final RepositoryModule module;

  private final Provider<OrmaDatabase> databaseProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private ProductRepositoryFactory(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    // Only checked when assertions are enabled; otherwise a null argument is stored and fails
    // later, with a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public LocationRepository get() {
    // Left-to-right evaluation means the database provider is consulted before the API interface
    // provider; a null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEventRepository(
            databaseProvider.get(),
            apiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ProductRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
  }
}
