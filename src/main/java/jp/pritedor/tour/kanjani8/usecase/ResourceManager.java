/*
 * Loads a named resource into the cache directory and reports the outcome as a ShopInput.
 * loadResource wraps a ResourceOnSubscribe. That object either joins a download already registered
 * in the static resourceCache, or obtains signed URL parameters and hands them to
 * ResourceDownloadConsumer. finishLoad starts a ResourceDownloadTask and drops the resource code
 * from resourceCache when the load ends.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;
import jp.pritedor.tour.kanjani8.domain.model.ResourceRequest;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.data.api.SignedUrlParams;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

@Singleton
public final class ResourceManager extends BaseUseCase {
    /**
     * Keyed by resource name; a present entry makes ResourceOnSubscribe attach to the running task
     * instead of starting another download.
     */
    static Map<String, ResourceDownloadTask> resourceCache;
    static String SEPARATOR;

    static {
        resourceCache = new HashMap<>();
        SEPARATOR = "/";
    }

    /**
     * Signed URL parameters, once held; LocalResourceOnSubscribe emits them directly whenever this
     * field is non-null.
     */
    SignedUrlParams localDataSource;
    CouponRepository remoteRepository;

    @Inject
    public ResourceManager(CouponRepository couponRepository) {
        this.remoteRepository = couponRepository;
    }

    public static String resolveUrl(String resourceName) {
        // Plain concatenation: resolveUrl("a.png") gives the cache directory path followed
        // directly by a.png, with no separator added.
        return StoragePaths.cacheDirPath + resourceName;
    }

    static final void finishLoad(ResourceRequest request, String resourceCode, SingleEmitter singleEmitter, String name, String code, FlagAndItem response) throws Exception {
        // When ready, the received item becomes the request's cookies before the download starts;
        // the cache entry is dropped only when the task reports back.
        if (response.ready) {
            request.cookies = response.item;
            new ResourceDownloadTask(request, shopInput -> {
                if (resourceCache.containsKey(resourceCode)) {
                    resourceCache.remove(resourceCode);
                }
                singleEmitter.onSuccess(shopInput);
            }).executeOnExecutor(ResourceDownloadTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            // When not ready, the entry is still cleared so a later request can start afresh, and
            // InternalError is emitted rather than an error.
            if (resourceCache.containsKey(resourceCode)) {
                resourceCache.remove(resourceCode);
            }
            singleEmitter.onSuccess(new ShopInput(ResultCode.InternalError, name, code));
        }
    }

    public final Single<ShopInput> loadResource(int definition, String name) {
        return loadResource(ResourceUtil.resolvePath(definition, name), name, false);
    }

    public final Single<ShopInput> loadResource(String url, boolean isRemote) {
        // The overloads all reach the three-argument form; this one derives the name from the
        // URL's file name.
        return loadResource(url, ResourceUtil.getFileName(url), isRemote);
    }

    public final Single<ShopInput> loadResource(String url, String name, boolean isRemote) {
        return Single.create(new ResourceOnSubscribe(this, name, url, isRemote));
    }
}
