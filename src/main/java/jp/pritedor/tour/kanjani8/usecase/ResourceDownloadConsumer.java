/*
 * Starts a resource download once a lookup result arrives. Given a FlagAndItem, it builds a
 * ResourceRequest from the stored name, path and reload flag plus the item. It registers a
 * ResourceDownloadTask under the cache key and runs it, and a ResourceDownloadHandler completes
 * the emitter later.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;
import jp.pritedor.tour.kanjani8.domain.model.ResourceRequest;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class ResourceDownloadConsumer implements Consumer {
    private final ResourceManager cache;
    private final SingleEmitter emitter;
    private final String resourceName;
    private final String filePath;
    private final boolean forceReload;
    private final String cacheKey;

    ResourceDownloadConsumer(ResourceManager cache,
                             String resourceName,
                             String filePath,
                             boolean forceReload,
                             String cacheKey,
                             SingleEmitter emitter) {
        this.cache = cache;
        this.resourceName = resourceName;
        this.filePath = filePath;
        this.forceReload = forceReload;
        this.cacheKey = cacheKey;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object flagAndItem) {
        ResourceManager cache = this.cache;
        String resourceName = this.resourceName;
        String filePath = this.filePath;
        boolean forceReload = this.forceReload;
        String cacheKey = this.cacheKey;
        SingleEmitter emitter = this.emitter;
        FlagAndItem item = (FlagAndItem) flagAndItem;
        // Without a ready item no download is attempted. The emitter succeeds with an
        // InternalError ShopInput naming the resource and path, so callers see the failure in the
        // status rather than through onError.
        if (item.ready) {
            ResourceRequest request = new ResourceRequest(resourceName, filePath, item.item, forceReload);
            ResourceDownloadTask downloader = new ResourceDownloadTask(
                    request,
                    new ResourceDownloadHandler(cache, request, cacheKey, emitter, resourceName, filePath));
            // Registered under cacheKey before the task starts, so a task that ends at once still
            // finds its entry; the handler removes this entry only on a result that is not dirty.
            ResourceManager.resourceCache.put(cacheKey, downloader);
            // Runs on AsyncTask's shared thread pool, so several downloads can proceed at once
            // instead of queuing on the default serial executor. The empty Void array is never
            // read by doInBackground.
            downloader.executeOnExecutor(ResourceDownloadTask.THREAD_POOL_EXECUTOR,
                    new Void[0]);
        } else {
            emitter.onSuccess(
                    new ShopInput(CardDefinitions.ResultCode.InternalError, resourceName, filePath));
        }
    }
}
