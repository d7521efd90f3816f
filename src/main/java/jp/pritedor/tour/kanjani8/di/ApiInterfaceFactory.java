/*
 * Adapts DataModule.provideApiInterface to Dagger's Factory, so each get call builds a new
 * Retrofit client; create is the only way to construct one.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;

/**
 * Supplies ApiInterface by delegating to DataModule.provideApiInterface; AppComponent2 wraps it in DoubleCheck.
 */
public final class ApiInterfaceFactory implements Factory<ApiInterface> {
  private final DataModule module;

  private ApiInterfaceFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiInterface get() {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // dependency.
    return Preconditions.checkNotNull(
        module.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(DataModule module) {
    return new ApiInterfaceFactory(module);
  }
}
