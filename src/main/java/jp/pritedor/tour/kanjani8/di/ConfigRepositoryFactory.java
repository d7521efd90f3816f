/*
 * Produces a RankingRepository by calling RepositoryModule.provideStaticDataRepository on every
 * get, with no providers involved and nothing cached in the factory.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;

/**
 * Supplies RankingRepository from the module, which takes no inputs.
 */
public final class ConfigRepositoryFactory implements Factory<RankingRepository> {
  private final RepositoryModule module;

  private ConfigRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RankingRepository get() {
    // A null return from the module is turned into a NullPointerException carrying the message
    // below rather than being handed to the caller.
    return Preconditions.checkNotNull(
        module.provideStaticDataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankingRepository> create(RepositoryModule module) {
    return new ConfigRepositoryFactory(module);
  }
}
