package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.repository.LocaleRepository;

/**
 * Supplies LocaleRepository from the module, which takes no inputs.
 */
public final class SettingsRepositoryFactory implements Factory<LocaleRepository> {
  private final RepositoryModule module;

  private SettingsRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocaleRepository get() {
    // Each call invokes the module method again; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocaleRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleRepository> create(RepositoryModule module) {
    return new SettingsRepositoryFactory(module);
  }
}
