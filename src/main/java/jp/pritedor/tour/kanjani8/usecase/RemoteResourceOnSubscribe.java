/*
 * Always asks the remote repository for coupon detail, unlike LocalResourceOnSubscribe, which
 * reuses held signed URL parameters when present.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class RemoteResourceOnSubscribe implements SingleOnSubscribe<FlagAndItem> {
    private final ResourceManager owner;
    private final String resourceName;

    RemoteResourceOnSubscribe(ResourceManager resourceManager, String name) {
        this.owner = resourceManager;
        this.resourceName = name;
    }

    @Override
    public final void subscribe(SingleEmitter<FlagAndItem> emitter) {
        ResourceManager owner = this.owner;
        // Runs on a new thread; the result goes to CacheUpdateConsumer with the owner and emitter,
        // and failures reach the emitter's onError directly.
        owner.remoteRepository.getCouponDetail(this.resourceName).subscribeOn(Schedulers.newThread()).subscribe(new CacheUpdateConsumer(owner, emitter), emitter::onError);
    }
}
