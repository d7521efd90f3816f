/*
 * Receives a finished download's ShopInput. It either completes the caller's emitter with it or,
 * when the result is marked dirty, fetches fresh remote data and hands the original request, key
 * and emitter to ResourceManager.finishLoad to continue.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.SingleEmitter;

import jp.pritedor.tour.kanjani8.domain.model.ResourceRequest;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class ResourceDownloadHandler implements ResourceDownloadTask.DownloadCallback {
    private final ResourceManager cache;
    private final ResourceRequest request;
    private final String cacheKey;
    private final SingleEmitter emitter;
    private final String resourceName;
    private final String filePath;

    ResourceDownloadHandler(ResourceManager cache,
                            ResourceRequest request,
                            String cacheKey,
                            SingleEmitter emitter,
                            String resourceName,
                            String filePath) {
        this.cache = cache;
        this.request = request;
        this.cacheKey = cacheKey;
        this.emitter = emitter;
        this.resourceName = resourceName;
        this.filePath = filePath;
    }

    @Override
    public final void onResult(ShopInput output) {
        ResourceManager cache = this.cache;
        ResourceRequest request = this.request;
        String cacheKey = this.cacheKey;
        SingleEmitter emitter = this.emitter;
        String resourceName = this.resourceName;
        String filePath = this.filePath;
        // The task sets dirty on an HTTP 403. On this path the task's cache entry stays in place,
        // and errors from the fetch go to the emitter.
        if (output.dirty) {
            String urlSuffix = ResourceManager.SEPARATOR;
            io.reactivex.Single.create(new RemoteResourceOnSubscribe(cache, urlSuffix))
                    .subscribe(flagAndItem ->
                            ResourceManager.finishLoad(request, cacheKey, emitter, resourceName, filePath, flagAndItem),
                            emitter::onError);
        } else {
            // Any other outcome, including timeouts and other failures, is emitted as a success
            // carrying its status, after the key's entry is dropped from the shared cache.
            if (ResourceManager.resourceCache.containsKey(cacheKey)) {
                ResourceManager.resourceCache.remove(cacheKey);
            }
            emitter.onSuccess(output);
        }
    }
}
