/*
 * Produces a LoginRepository by fetching a database from its provider and passing it to
 * RepositoryModule.provideCacheRepository. Only the module and the provider are kept, so each get
 * asks for a database again and calls the module again.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;

/**
 * Supplies LoginRepository from the module, built from one database per request.
 */
public final class NewsRepositoryFactory implements Factory<LoginRepository> {
  private final RepositoryModule module;

  private final Provider<OrmaDatabase> databaseProvider;

  private NewsRepositoryFactory(
      RepositoryModule module, Provider<OrmaDatabase> databaseProvider) {
    // Active only when assertions are enabled; with them off, a null argument fails later, in get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LoginRepository get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideCacheRepository(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRepository> create(
      RepositoryModule module, Provider<OrmaDatabase> databaseProvider) {
    return new NewsRepositoryFactory(module, databaseProvider);
  }
}
