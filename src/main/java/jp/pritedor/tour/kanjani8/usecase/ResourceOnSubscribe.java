/*
 * Runs when a loadResource Single is subscribed and decides how the named resource is obtained. A
 * null or empty name yields InternalError with null fields. A name already in resourceCache
 * attaches this emitter to the running task. Any other name first fetches the signed URL
 * parameters and then hands them, with the target file path, to ResourceDownloadConsumer.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;

final class ResourceOnSubscribe implements SingleOnSubscribe<ShopInput> {
    private final ResourceManager owner;
    private final String resourceName;
    private final String requestUrl;
    private final boolean forceReload;

    ResourceOnSubscribe(ResourceManager resourceManager, String name, String url, boolean isRemote) {
        this.owner = resourceManager;
        this.resourceName = name;
        this.requestUrl = url;
        this.forceReload = isRemote;
    }

    @Override
    public final void subscribe(SingleEmitter<ShopInput> emitter) {
        ResourceManager owner = this.owner;
        String name = this.resourceName;
        String url = this.requestUrl;
        boolean isRemote = this.forceReload;
        new StringBuilder("Resource[").append(name).append("]");

        // Checked before resolveUrl, so a null name is never concatenated into a path.
        if (name == null || name.isEmpty()) {
            new StringBuilder("Resource[").append(name).append("]");
            emitter.onSuccess(new ShopInput(ResultCode.InternalError, null, null));
        } else {
            String fileUrl = ResourceManager.resolveUrl(name);
            if (ResourceManager.resourceCache.containsKey(name)) {
                ResourceDownloadTask task = ResourceManager.resourceCache.get(name);
                // The emitter becomes a download callback of the existing task, so no second
                // download starts for the same name.
                ResourceDownloadTask.DownloadCallback callback = emitter::onSuccess;
                if (!task.callbacks.contains(callback)) {
                    task.callbacks.add(callback);
                }
            } else {
                String separator = ResourceManager.SEPARATOR;
                // SEPARATOR is passed as the name that LocalResourceOnSubscribe looks up when no
                // signed parameters are held yet.
                Single.create(new LocalResourceOnSubscribe(owner, separator))
                        .subscribe(new ResourceDownloadConsumer(owner, url, fileUrl, isRemote, name, emitter), emitter::onError);
            }
        }
    }
}
