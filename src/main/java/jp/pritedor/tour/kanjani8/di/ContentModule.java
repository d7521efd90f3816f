/*
 * Declares a Gateway binding whose provider method constructs a new GatewayImpl on each call.
 */
package jp.pritedor.tour.kanjani8.di;

import dagger.Module;
import dagger.Provides;
import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.content.impl.GatewayImpl;

@Module
public final class ContentModule {

    @Provides
    public final Gateway provideContent() {
        return new GatewayImpl();
    }

}
