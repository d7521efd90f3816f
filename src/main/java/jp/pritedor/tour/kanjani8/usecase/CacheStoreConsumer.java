/*
 * Stores a ready result's item as the ResourceManager's local data, then completes the emitter
 * with the whole FlagAndItem.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class CacheStoreConsumer implements Consumer {
    private final ResourceManager cache;
    private final SingleEmitter emitter;

    CacheStoreConsumer(ResourceManager cache, SingleEmitter emitter) {
        this.cache = cache;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object flagAndItem) {
        ResourceManager cache = this.cache;
        SingleEmitter emitter = this.emitter;
        FlagAndItem item = (FlagAndItem) flagAndItem;
        if (item.ready) {
            cache.localDataSource = item.item;
        }
        // This runs whether or not the item was ready, so subscribers must check ready themselves.
        emitter.onSuccess(item);
    }
}
