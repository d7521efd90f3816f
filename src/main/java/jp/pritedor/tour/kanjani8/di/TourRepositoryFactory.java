/*
 * Produces a GoodsRepository2 by passing a database and a MemberRepository, each fetched from its
 * own provider, into RepositoryModule.provideProfileRepository. Unlike the factories that take an
 * API interface, this one depends on another repository. Nothing is cached, so every get repeats
 * both lookups and the module call.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;

/**
 * Supplies GoodsRepository2 from a database and a MemberRepository, each drawn from its own
 * provider per request.
 */
public final class TourRepositoryFactory implements Factory<GoodsRepository2> {
  private final RepositoryModule module;

  private final Provider<OrmaDatabase> databaseProvider;

  private final Provider<MemberRepository> repositoryProvider;

  private TourRepositoryFactory(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<MemberRepository> repositoryProvider) {
    // Active only when assertions are enabled; with them off, a null argument fails later, in get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoodsRepository2 get() {
    // The database provider is consulted before the MemberRepository provider, since Java
    // evaluates arguments left to right, so any work that provider does runs second; a null module
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(
            databaseProvider.get(),
            repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsRepository2> create(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<MemberRepository> repositoryProvider) {
    return new TourRepositoryFactory(module, databaseProvider, repositoryProvider);
  }
}
