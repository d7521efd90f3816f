/*
 * Builds a ShopRepository through RepositoryModule.provideShopRepository, taking a database and an
 * API interface from their providers on every get call. It caches nothing, so the repository
 * shares those objects only as far as the providers are scoped.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Supplies ShopRepository from a database and an API interface, each drawn per request.
 */
public final class InformationRepositoryFactory implements Factory<ShopRepository> {
  private final RepositoryModule module;

  private final Provider<OrmaDatabase> databaseProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private InformationRepositoryFactory(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up
    // later, in get, as a NullPointerException.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ShopRepository get() {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShopRepository(
            databaseProvider.get(),
            apiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopRepository> create(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new InformationRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
  }
}
