/*
 * Adapts DataModule.provideOrmaDatabase to Dagger's Factory. Used on its own, each get call would
 * build a new database object, so any sharing depends on the wrapper around it.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;

/**
 * Supplies OrmaDatabase by delegating to DataModule.provideOrmaDatabase; AppComponent2 wraps it in DoubleCheck.
 */
public final class OrmaDatabaseFactory implements Factory<OrmaDatabase> {
  private final DataModule module;

  private OrmaDatabaseFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrmaDatabase get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOrmaDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrmaDatabase> create(DataModule module) {
    return new OrmaDatabaseFactory(module);
  }
}
