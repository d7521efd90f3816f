/*
 * Merges a ready result's credential fields into the ResourceManager's cached item, or stores the
 * item if none is cached yet, then completes the emitter with the FlagAndItem.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class CacheUpdateConsumer implements Consumer {
    private final ResourceManager cache;
    private final SingleEmitter emitter;

    CacheUpdateConsumer(ResourceManager cache, SingleEmitter emitter) {
        this.cache = cache;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object flagAndItem) {
        ResourceManager cache = this.cache;
        SingleEmitter emitter = this.emitter;
        FlagAndItem item = (FlagAndItem) flagAndItem;
        if (item.ready) {
            // An empty cache takes the new object itself. Later updates keep that object and
            // overwrite only its three fields, so every holder of the reference sees the new
            // values.
            if (cache.localDataSource == null) {
                cache.localDataSource = item.item;
            } else {
                // Update the cached credential in place instead of replacing it
                cache.localDataSource.keyPairId = item.item.keyPairId;
                cache.localDataSource.policy = item.item.policy;
                cache.localDataSource.signature = item.item.signature;
            }
        }
        emitter.onSuccess(item);
    }
}
