package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.h;
import io.reactivex.j;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kanjani8.domain.model.FlagAndItem;

final class RemoteResourceOnSubscribe implements j<FlagAndItem> {
    private final ResourceManager owner;
    private final String resourceName;

    RemoteResourceOnSubscribe(ResourceManager resourceManager, String name) {
        this.owner = resourceManager;
        this.resourceName = name;
    }

    @Override
    public final void a(h<FlagAndItem> emitter) {
        ResourceManager owner = this.owner;
        // Always calls getCouponDetail and never checks localDataSource. CacheUpdateConsumer
        // completes the emitter.
        owner.remoteRepository.getCouponDetail(this.resourceName).subscribeOn(Schedulers.newThread()).subscribe(new CacheUpdateConsumer(owner, emitter));
    }
}
