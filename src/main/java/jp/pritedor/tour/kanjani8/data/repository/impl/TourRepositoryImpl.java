/*
 * Implements GoodsRepository2 by wrapping each operation in Single.create with a SingleOnSubscribe
 * helper from this package, so nothing runs until the returned Single is subscribed. The helpers
 * work on the shared OrmaDatabase, mostly inside transactionSync, and use the static file and
 * entry helpers here. refreshResources gathers images whose files are missing or whose dates
 * moved, marks them seen, and either emits them or has manifest pages added first. Disposing the
 * repository disposes the member repository and any manifest subscription.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsImageUpdater;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TourRepositoryImpl implements GoodsRepository2 {
    /**
     * Package-private so the subscriber, updater and filter helpers can reach the database
     * directly.
     */
    OrmaDatabase database;
    /**
     * Holds the member repository and every manifest subscription made by refreshResources, so
     * dispose cancels them together.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private MemberRepository resourceSync;

    public TourRepositoryImpl(OrmaDatabase db, MemberRepository sync) {
        this.database = db;
        this.resourceSync = sync;
        this.disposables.add(this.resourceSync);
    }

    @Override
    public final Single<ItemList> getGoodsSummary() {
        // Lists the concert stage before and checkin images to fetch, without changing any stored
        // dates.
        return Single.create(new ConcertStageResourceSubscriber(this));
    }

    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsById(long j) {
        // Stores j as qaUpdateDate on the app information row.
        return Single.create(new AppInfoJSubscriber(this, j));
    }

    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsByParam(UpdateCheckResponse response) {
        // Saves the five update dates from the response onto the app information row.
        return Single.create(new AppInfoSettingsSaver(this, response));
    }

    @Override
    public final Single<ItemList> getGoodsListByFlag(boolean refresh) {

        // With refresh true, the member repository's product details complete the list before it
        // is emitted.
        return Single.create(new RefreshSubscriber(this, refresh));
    }

    // Collects images that are missing or outdated and marks them as up to date
    final void refreshResources(boolean z, SingleEmitter singleEmitter) {
        List<ItemList.NamedEntry> arrayList = new ArrayList<>();
        // Only the after image is checked here; ConcertStageResourceCollector handles the before
        // and checkin images.
        ConcertStage schedule = (ConcertStage) this.database.selectFromConcertStage().valueOrNull();
        if (schedule != null && !AppUtils.isNullOrEmpty(schedule.afterImageFileName)) {
            if (resourceExists(schedule.afterImageFileName)) {
                if (schedule.afterImageUpdateDateBefore < schedule.afterImageUpdateDate) {
                    arrayList.add(createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.afterImageFileName));
                    // Copying afterImageUpdateDate into its before column makes the two equal, so
                    // later calls skip this image while its file exists and the date is unchanged.
                    // Example: before 100 and date 200 lists the image and stores 200.
                    this.database.updateConcertStage().whereConcertStageId(schedule.concertStageId).setAfterImageUpdateDateBefore(schedule.afterImageUpdateDate).execute();
                }
            }
            else {
                StringBuilder sb = new StringBuilder();
                sb.append("Resource");
                sb.append("[");
                sb.append(schedule.afterImageFileName);
                sb.append("]");

                // A missing file is listed whatever the dates hold, and its before date is still
                // brought up to date.
                arrayList.add(createResultItem(CardDefinitions.ImageKind.CONCERT_STAGE, schedule.afterImageFileName));
                this.database.updateConcertStage().whereConcertStageId(schedule.concertStageId).setAfterImageUpdateDateBefore(schedule.afterImageUpdateDate).execute();
            }
        }

        // Each goods category with a page that passes the check is listed as a GOODS image and has
        // its image-file before date set to its updateTime.
        for (Bookmark2 category : this.database.selectFromGoodsCategory().toList()) {
            if (!AppUtils.isNullOrEmpty(category.page) && category.rowId < category.updateTime) {
                arrayList.add(createResultItem(CardDefinitions.ImageKind.GOODS, category.page));
                this.database.updateGoodsCategory().whereGoodsCategoryId(category.title).setImageFileUpdateDateBefore(category.updateTime).execute();
            }
        }

        // Goods images are not checked on disk; example: updateDateBefore 5 and updateDate 7 lists
        // the image and stores 7.
        for (CategoryData image : this.database.selectFromGoodsImage().toList()) {
            if (!AppUtils.isNullOrEmpty(image.imageFileName) && image.updateDateBefore < image.updateDate) {
                arrayList.add(createResultItem(CardDefinitions.ImageKind.GOODS, image.imageFileName));
                GoodsImageUpdater updater = this.database.updateGoodsImage();
                long id = image.id;
                updater.where(updater.schema.id, "=", Long.valueOf(id)).setImageFileUpdateDateBefore(image.updateDate).execute();
            }
        }
        // In this branch the consumer, not this method, emits the result, after adding manifest
        // pages to the same list; the subscription is kept so dispose can cancel it.
        if (z) {
            this.disposables.add(this.resourceSync.getMember().subscribe(new ManifestResourceConsumer(this, arrayList, singleEmitter)));
            return;
        }
        // Without refresh, the list is emitted at once, inside the transaction that
        // RefreshSubscriber opened.
        singleEmitter.onSuccess(new ItemList(true, arrayList));
    }

    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsAll() {
        return Single.create(new SyncTransactionSubscriber(this));
    }


    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsDetail(long j) {
        // Stores j as manualUpdateDate.
        return Single.create(new AppInfoKSubscriber(this, j));
    }

    @Override
    public final Single<ItemList> getGoodsListByStatus(boolean z) {
        // z selects movie mode in DictionaryEntryFilter and DictionaryEntryMapper; false selects
        // url mode.
        return Single.create(new DictionaryFilterSubscriber(this, z));
    }


    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsStock(long j) {
        // Stores j as informationUpdateDate.
        return Single.create(new AppInfoGSubscriber(this, j));
    }

    @Override
    public final Single<CardDefinitions.ResultCode> getGoodsPrice(long j) {
        // Stores j as appVersionUpdateDate.
        return Single.create(new AppInfoISubscriber(this, j));
    }

    @Override
    public final void dispose() {
        // Anything added to a CompositeDisposable after it is disposed is disposed at once.
        this.disposables.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposables.isDisposed();
    }

    static boolean resourceExists(String url) {
        // True only when a file exists on disk at the location ResourceManager resolves for url.
        return new File(ResourceManager.resolveUrl(url)).exists();
    }

    static ItemList.NamedEntry createResultItem(int kind, String name) {
        // The entry name is the path ResourceUtil builds from the image kind and the file name.
        return new ItemList.NamedEntry(ResourceUtil.resolvePath(kind, name));
    }
}
