package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.f;
import io.reactivex.h;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

/**
 * Unlike CacheUpdateConsumer, a ready item replaces localDataSource outright, so holders of the
 * old object keep its old fields. onSuccess runs either way.
 */
final class CacheStoreConsumer implements f {
    private final ResourceManager cache;
    private final h emitter;

    CacheStoreConsumer(ResourceManager cache, h emitter) {
        this.cache = cache;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object flagAndItem) {
        ResourceManager cache = this.cache;
        h emitter = this.emitter;
        FlagAndItem item = (FlagAndItem) flagAndItem;
        if (item.ready) {
            cache.localDataSource = item.item;
        }
        emitter.onSuccess(item);
    }
}
