/*
 * Produces a MemberRepository by calling RepositoryModule.provideLocaleRepository on every get,
 * with no providers and nothing cached in the factory.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;

/**
 * Supplies MemberRepository from the module, which takes no inputs.
 */
public final class SettingsRepositoryFactory implements Factory<MemberRepository> {
  private final RepositoryModule module;

  private SettingsRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberRepository get() {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of the null reaching the caller.
    return Preconditions.checkNotNull(
        module.provideLocaleRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberRepository> create(RepositoryModule module) {
    return new SettingsRepositoryFactory(module);
  }
}
