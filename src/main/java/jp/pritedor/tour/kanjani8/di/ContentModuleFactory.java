/*
 * Wraps ContentModule so that each get yields the Gateway from provideContent, which is a new
 * GatewayImpl every time.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.pritedor.tour.kanjani8.content.Gateway;

public final class ContentModuleFactory implements Factory<Gateway> {
  private final ContentModule module;

  private ContentModuleFactory(ContentModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Gateway get() {
    return Preconditions.checkNotNull(
        module.provideContent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gateway> create(ContentModule module) {
    return new ContentModuleFactory(module);
  }
}
