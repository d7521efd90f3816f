/*
 * Produces a SettingsRepository by drawing a database and an API interface from their providers
 * and passing both to RepositoryModule.provideAccountRepository. The factory keeps no built
 * instance, so each get repeats both provider lookups and the module call.
 */
package jp.pritedor.tour.kanjani8.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.SettingsRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Supplies SettingsRepository from the module, feeding it one database and one API interface per
 * request.
 */
public final class ScheduleRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  private final Provider<OrmaDatabase> databaseProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private ScheduleRepositoryFactory(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    // These checks run only when assertions are enabled; with them off, a null argument is kept
    // and fails later, with a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Java evaluates these arguments left to right, so the database provider is called before the
    // API interface provider; a null module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAccountRepository(
            databaseProvider.get(),
            apiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsRepository> create(
      RepositoryModule module,
      Provider<OrmaDatabase> databaseProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new ScheduleRepositoryFactory(module, databaseProvider, apiInterfaceProvider);
  }
}
