/*
 * Supplies the signed URL parameters held by ResourceManager, and fetches them remotely only when
 * none are held yet.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class LocalResourceOnSubscribe implements SingleOnSubscribe<FlagAndItem> {
    private final ResourceManager owner;
    private final String resourceName;

    LocalResourceOnSubscribe(ResourceManager resourceManager, String name) {
        this.owner = resourceManager;
        this.resourceName = name;
    }

    @Override
    public final void subscribe(SingleEmitter<FlagAndItem> emitter) {
        ResourceManager owner = this.owner;
        String name = this.resourceName;
        // Held parameters are emitted at once with a true flag, without any network call.
        if (owner.localDataSource != null) {
            emitter.onSuccess(new FlagAndItem(true, owner.localDataSource));
        } else {
            // Otherwise getCouponByCode runs on a new thread and its result goes to
            // CacheStoreConsumer with the emitter; errors go straight to onError.
            owner.remoteRepository.getCouponByCode(name).subscribeOn(Schedulers.newThread()).subscribe(new CacheStoreConsumer(owner, emitter), emitter::onError);
        }
    }
}
