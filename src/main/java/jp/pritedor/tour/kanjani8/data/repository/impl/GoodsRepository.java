/*
 * Keeps a local copy of concert stage, sales venue, sales schedule, category, goods and goods
 * image data in step with a server feed, and answers venue goods queries from that copy.
 * updateGoods fetches the feed through apiInterface, and analyseResponse turns the HTTP reply into
 * an ApiResult. saveGoodsInfo then upserts each record inside one database transaction and
 * afterwards deletes local rows the feed no longer contains, together with their cached image
 * files. The read methods and setGoodsSoldOut work only on the database. Background subscriptions
 * started here go into one CompositeDisposable, which dispose cancels.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.ConcertDataResponse;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.BookmarkSelector;
import jp.pritedor.tour.kanjani8.data.entity.CategoryData;
import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.EntityDeleter;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.data.entity.GoodsCategorySelector;
import jp.pritedor.tour.kanjani8.data.entity.GoodsImageDeleter;
import jp.pritedor.tour.kanjani8.data.entity.GoodsImageSelector;
import jp.pritedor.tour.kanjani8.data.entity.GoodsImageUpdater;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDateDeleter;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDateUpdater;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenueDeleter;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.StoragePaths;
import jp.pritedor.tour.kanjani8.domain.model.CartState;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;
import jp.pritedor.tour.kanjani8.domain.model.TextValue;
import jp.pritedor.tour.kanjani8.domain.model.VenueBundle;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

import retrofit2.Response;

/**
 * Serves the SoldOutRepository contract from the Orma database and the remote API that it receives
 * in its constructor.
 */
public class GoodsRepository implements SoldOutRepository {
    private OrmaDatabase db;
    private ApiInterface apiInterface;

    /**
     * Holds the subscriptions this repository starts internally (QR code regeneration, venue
     * target submission, the save step of updateGoods) so that dispose can cancel them together.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    public GoodsRepository(OrmaDatabase db, ApiInterface apiInterface)
    {
        this.db = db;
        this.apiInterface = apiInterface;
    }

    /**
     * Only three status codes produce a result: 200 parses the body string into the requested
     * type, and 400 or 500 parse the error body as an EmptyResponse with no data. Any other code
     * leaves apiResult null, and that null is returned as is.
     */
    private <TModel> ApiResult<TModel> analyseResponse(Response<String> response, Class<TModel> type) {
        ApiResult<TModel> apiResult = null;

        switch (response.code()) {
            case 200:
            {
                // A new Gson instance is built per call; the body is expected to be a JSON string
                // because the Retrofit response is typed as String.
                Gson gson = new Gson();

                TModel bodyData = gson.fromJson(response.body(), type);
                apiResult = new ApiResult<TModel>(response.code(), null, bodyData);
                break;
            }
            case 400:
            case 500:
            {
                Gson gson = new Gson();
                // The error body is read as a character stream here, unlike the success case,
                // which uses the already decoded body string.
                EmptyResponse errorResponse = gson.fromJson(response.errorBody().charStream(), EmptyResponse.class);
                apiResult = new ApiResult<TModel>(response.code(), errorResponse, null);
                break;
            }
        }

        return apiResult;
    }

    /**
     * Performs a blocking Retrofit call with execute(), so it runs on whatever thread subscribes
     * to updateGoods. A network or parsing exception never escapes: it is printed and wrapped in
     * an ApiResult built from the exception.
     */
    private ApiResult<ConcertDataResponse> getGoodsInfoFromApi() {
        ApiResult<ConcertDataResponse> apiResult = null;

        try {
            Response<String> response = apiInterface.getGoodsInfo().execute();
            response.body();

            apiResult = analyseResponse(response, ConcertDataResponse.class);
        }
        catch (Exception ex){
            ex.printStackTrace();
            apiResult = new ApiResult<ConcertDataResponse>(ex);
        }

        return apiResult;
    }

    /**
     * Starts QR code regeneration through a separate QRCodeRepository sharing the same database
     * and API. Both the result and any error are deliberately ignored, but the subscription is
     * kept so that dispose can cancel it.
     */
    private void reCreateQRCode() {
        QRCodeRepository qrCodeRepository = new QRCodeRepository(db, apiInterface);
        subscriptions.add(qrCodeRepository.reCreateQRCode().subscribe(result -> {
        }, throwable -> {
        }));
    }

    /**
     * Deletes every cached image named by a stored category's page field before clearing the
     * category table, so that no cache file outlives its row.
     */
    private void removeCategory() {
        db.transactionSync(() -> {
            for (Bookmark2 item : db.selectFromGoodsCategory().toList()) {
                removeImagePath(item.page);
            }

            db.deleteFromGoodsCategory().execute();
        });
    }

    /**
     * Treats each stored category's title as its id. Example: stored titles A, B and C with
     * delivered ids A and C leave only B in masters, so B's row and the cache file named by B's
     * page are deleted.
     */
    private void removeCategoryIds(List<String> goodsCategoryIds) {
        List<Bookmark2> masters = db.selectFromGoodsCategory().toList();

        // Keep the categories that are still delivered; whatever remains is deleted
        for (String key : goodsCategoryIds) {
            // Iterates over an array copy rather than the list itself because masters.remove
            // during iteration of the same list would fail with a concurrent modification error.
            Flowable.fromArray(masters.toArray(new Bookmark2[0]))
                    .filter(goodsCategory -> Objects.equals(goodsCategory.title, key))
                    .forEach(masters::remove);
        }

        // Removes the cache file first and then the row whose goodsCategoryId equals the stored
        // title; each deletion is a separate statement.
        Flowable.fromArray(masters.toArray(new Bookmark2[0])).forEach(master -> {
            ResourceUtil.deleteFile(new File(StoragePaths.cacheDirPath + master.page));
            BookmarkSelector selector = db.deleteFromGoodsCategory();
            selector.where(selector.schema.goodsCategoryId, "=", master.title).execute();
        });
    }

    /**
     * Clears all concert stages, first deleting the three cached images (before, checkin and
     * after) that each stage refers to.
     */
    private void removeConcertStage() {
        db.transactionSync(() -> {
            List<ConcertStage> concertStages = db.selectFromConcertStage().toList();

            Flowable.fromArray(concertStages.toArray(new ConcertStage[0])).forEach(concertStage -> {
                removeImagePath(concertStage.beforeImageFileName);
                removeImagePath(concertStage.checkinImageFileName);
                removeImagePath(concertStage.afterImageFileName);
            });

            db.deleteFromConcertStage().execute();
        });
    }

    /**
     * Same keep-delivered, delete-the-rest pattern as removeCategoryIds, matched on the goods id.
     * No image files are touched here; goods images are cleaned separately by removeGoodsImageId.
     */
    private void removeGoodsId(List<String> goodsIds) {
        List<Goods> masters = db.selectFromGoods().toList();

        for (String key : goodsIds) {
            Flowable.fromArray(masters.toArray(new Goods[0]))
                    .filter(goods -> Objects.equals(goods.id, key))
                    .forEach(masters::remove);
        }

        Flowable.fromArray(masters.toArray(new Goods[0])).forEach(master -> {
            EntityDeleter selector = db.deleteFromGoods();
            selector.where(selector.schema.goodsId, "=", master.id).execute();
        });
    }

    /**
     * Deletes the cached file of every stored goods image and then empties the goods image table.
     */
    private void removeGoodsImage() {
        db.transactionSync(() -> {
            for (CategoryData image : db.selectFromGoodsImage().toList()) {
                removeImagePath(image.imageFileName);
            }

            db.deleteFromGoodsImage().execute();
        });
    }

    /**
     * Keys arrive from saveGoodsInfo as the goods id concatenated with the file name. Example:
     * goods G1 with image a.png gives key G1a.png, so a stored image is kept only when venueId
     * plus imageFileName produces the same string.
     */
    private void removeGoodsImageId(List<String> goodsImageIds) {
        List<CategoryData> masters = db.selectFromGoodsImage().toList();

        // Image keys are the goods id followed by the image file name
        for (String key : goodsImageIds) {
            Flowable.fromArray(masters.toArray(new CategoryData[0]))
                    .filter(goodsImageMaster -> Objects.equals(goodsImageMaster.venueId + goodsImageMaster.imageFileName, key))
                    .forEach(masters::remove);
        }

        Flowable.fromArray(masters.toArray(new CategoryData[0])).forEach(master -> {
            ResourceUtil.deleteFile(new File(StoragePaths.cacheDirPath + master.imageFileName));
            GoodsImageDeleter selector = db.deleteFromGoodsImage();
            // Deletes by the image row's own id so that only this one image row goes, even when
            // several share the goods id.
            selector.where(selector.schema.id, "=", master.id).execute();
        });
    }

    /**
     * Resolves the name against the cache directory by plain string concatenation, so
     * StoragePaths.cacheDirPath must already end with a separator.
     */
    private void removeImagePath(String imageFileName) {
        ResourceUtil.deleteFile(new File(StoragePaths.cacheDirPath + imageFileName));
    }

    /**
     * Keeps schedules whose id was delivered in this sync and deletes the others by
     * salesScheduleId.
     */
    private void removeSalesDate(List<String> salesScheduleIds) {
        List<GoodsSalesDate> masters = db.selectFromGoodsSalesDate().toList();

        for (String key : salesScheduleIds) {
            Flowable.fromArray(masters.toArray(new GoodsSalesDate[0]))
                    .filter(goodsSalesDate -> Objects.equals(goodsSalesDate.id, key))
                    .forEach(masters::remove);
        }

        Flowable.fromArray(masters.toArray(new GoodsSalesDate[0])).forEach(master -> {
            GoodsSalesDateDeleter selector = db.deleteFromGoodsSalesDate();
            selector.where(selector.schema.salesScheduleId, "=", master.id).execute();
        });
    }

    /**
     * Keeps venues whose id was delivered in this sync and deletes the others by salesVenueId.
     */
    private void removeSalesVenue(List<String> salesVenueIds) {
        List<GoodsSalesVenue> masters = db.selectFromGoodsSalesVenue().toList();

        for (String key : salesVenueIds) {
            Flowable.fromArray(masters.toArray(new GoodsSalesVenue[0]))
                    .filter(goodsSalesVenue -> Objects.equals(goodsSalesVenue.id, key))
                    .forEach(masters::remove);
        }

        Flowable.fromArray(masters.toArray(new GoodsSalesVenue[0])).forEach(master -> {
            GoodsSalesVenueDeleter selector = db.deleteFromGoodsSalesVenue();
            selector.where(selector.schema.salesVenueId, "=", master.id).execute();
        });
    }

    /**
     * Upserts the single concert stage. When a stage with the same id already exists, only its
     * fields are overwritten and the dependent data stays.
     */
    private void saveConcertStage(ConcertDataResponse.ConcertStage item) throws Exception {
        ConcertStage current = new ConcertStage(item);
        ConcertStage currentMaster = db.selectFromConcertStage().whereConcertStageId(current.concertStageId).valueOrNull();

        if (currentMaster != null) {

            db.updateConcertStage()
                    .whereConcertStageId(current.concertStageId)
                    .setTourTitle(current.tourTitle)
                    .setTourId(current.tourId)
                    .setStartDatetime(current.startDatetime)
                    .setEndDatetime(current.endDatetime)
                    .setPublishStartDatetime(current.publishStartDatetime)
                    .setPublishEndDatetime(current.publishEndDatetime)
                    .setForegroundColor(current.foregroundColor)
                    .setBackgroundColor(current.backgroundColor)
                    .setBeforeImageFileName(current.beforeImageFileName)
                    .setCheckinImageFileName(current.checkinImageFileName)
                    .setAfterImageFileName(current.afterImageFileName)
                    .setBeforeImageUpdateDate(current.beforeImageUpdateDate)
                    .setCheckinImageUpdateDate(current.checkinImageUpdateDate)
                    .setAfterImageUpdateDate(current.afterImageUpdateDate)
                    .execute();
        } else {
            // A different concert stage replaces all locally stored data
            removeConcertStage();
            // Venue, schedule and goods rows have no cached files, so plain deletes are enough;
            // images and categories go through helpers that also remove files.
            db.deleteFromGoodsSalesVenue().execute();
            db.deleteFromGoodsSalesDate().execute();
            db.deleteFromGoods().execute();
            removeGoodsImage();
            removeCategory();

            // Inserted only after the wipe, so the new stage is the sole stage row.
            db.insertIntoConcertStage(current);
        }
    }

    /**
     * Matches an existing category by title, which serves as the goodsCategoryId column; the
     * update writes page, updateTime, thumbnail and description into the image file, update date,
     * name and sales venue columns.
     */
    private void saveGoodsCategory(ConcertDataResponse.GoodsCategory item) throws Exception {
        Bookmark2 current = new Bookmark2(item);
        GoodsCategorySelector selector = db.selectFromGoodsCategory();
        Bookmark2 currentMaster = selector.where(selector.schema.goodsCategoryId, "=", current.title).valueOrNull();

        if (currentMaster != null) {
            db.updateGoodsCategory()
                    .whereGoodsCategoryId(current.title)
                    .setImageFileName(current.page)
                    .setImageFileUpdateDate(current.updateTime)
                    .setName(current.thumbnail)
                    .setSalesVenueId(current.description)
                    .execute();
        } else {
            db.insertIntoGoodsCategory(current);
        }
    }

    private void saveGoodsImageMaster(ConcertDataResponse.ImageFile item) throws Exception {
        CategoryData current = new CategoryData(item);
        // Here localPath holds the goods id (saveGoodsInfo sets it), so an image is identified by
        // goods id plus file name.
        GoodsImageSelector selector = db.selectFromGoodsImage().whereGoodsId(item.localPath);
        // Both conditions are needed: the same file name can appear under different goods, and one
        // goods can have several images.
        CategoryData currentMaster = selector.where(selector.schema.imageFileName, "=", item.imageFileName).valueOrNull();

        if (currentMaster != null) {
            GoodsImageUpdater updater = db.updateGoodsImage();
            // The update repeats the goods id and file name conditions of the lookup so that it
            // changes only the row just found.
            GoodsImageUpdater goodsCondition = updater.where(updater.schema.goodsId, "=", item.localPath);
            goodsCondition.where(goodsCondition.schema.imageFileName, "=", item.imageFileName)
                    .setImageFileUpdateDate(current.updateDate)
                    .setSortOrder(item.localVersion)
                    .setZoomableFlag(current.soldOut)
                    .execute();
        } else {
            db.insertIntoGoodsImage(current);
        }
    }

    /**
     * Emits true when the feed contained at least one concert stage and was stored, and false when
     * it contained none. Only the first stage is used. Records are saved parent first, each child
     * getting its parent id through a local field, and stale rows are removed only after all
     * saves, so a row delivered anywhere in this feed is never deleted.
     */
    private Single<Boolean> saveGoodsInfo(ConcertDataResponse response) {
        return Single.create(emitter -> {
          try {
            db.transactionSync(() -> {
            try {
                // Each list collects the ids seen in this feed; the remove methods later delete
                // every stored row whose id is absent from the matching list.
                List<String> salesVenueIds = new ArrayList<String>();
                List<String> changedSalesVenueIds = new ArrayList<String>();
                List<String> salesScheduleIds = new ArrayList<String>();
                List<String> goodsCategoryIds = new ArrayList<String>();
                List<String> goodsIds = new ArrayList<String>();
                List<String> goodsImageIds = new ArrayList<String>();

                List<ConcertDataResponse.ConcertStage> stages = response.concertStages;
                // Computed once before any venue is saved, so it reflects whether venues were
                // stored before this sync, not rows inserted during it.
                boolean init = db.selectFromGoodsSalesVenue().count() > 0;

                if (stages != null && stages.size() > 0) {
                    ConcertDataResponse.ConcertStage item = stages.get(0);
                    // Saving the stage first matters, because a new stage id wipes all dependent
                    // tables before the venues below are stored.
                    saveConcertStage(item);

                    for (ConcertDataResponse.SalesVenue venue : item.salesVenues) {
                        venue.localName = item.concertStageId;
                        salesVenueIds.add(venue.salesVenueId);

                        // saveGoodsSalesVenue reports true only when the venue table was empty
                        // before this sync and the venue had no row yet, so on a first sync every
                        // venue lands in changedSalesVenueIds.
                        if (saveGoodsSalesVenue(venue, init)) {
                            changedSalesVenueIds.add(venue.salesVenueId);
                        }

                        for (ConcertDataResponse.SalesSchedule duration : venue.salesSchedules) {
                            duration.localStatus = venue.salesVenueId;
                            saveGoodsSalesDate(duration);
                            salesScheduleIds.add(duration.salesScheduleId);
                        }

                        for (ConcertDataResponse.GoodsCategory category : venue.goodsCategories) {
                            category.localImagePath = venue.salesVenueId;
                            saveGoodsCategory(category);
                            goodsCategoryIds.add(category.goodsCategoryId);
                        }

                        for (ConcertDataResponse.GoodsItem master : venue.goodsMasters) {
                            // Goods of a category that was not delivered are skipped
                            if (!AppUtils.isNullOrEmpty(master.goodsCategoryId) && !goodsCategoryIds.contains(master.goodsCategoryId)) {
                                continue;
                            }

                            master.localName = venue.salesVenueId;
                            saveGoodsMaster(master);
                            goodsIds.add(master.goodsId);

                            for (int i = 0; i < master.goodsImages.size(); i++) {
                                ConcertDataResponse.ImageFile image = master.goodsImages.get(i);
                                image.localPath = master.goodsId;
                                image.localVersion = i;
                                saveGoodsImageMaster(image);
                                // Built in the same goods id plus file name form that
                                // removeGoodsImageId compares against.
                                goodsImageIds.add(master.goodsId + image.imageFileName);
                            }
                        }
                    }

                    // Deletions run after all saves. Reordering them before the loop would delete
                    // rows that are about to be re-saved.
                    removeSalesVenue(salesVenueIds);
                    removeGoodsId(goodsIds);
                    removeGoodsImageId(goodsImageIds);
                    removeCategoryIds(goodsCategoryIds);
                    removeSalesDate(salesScheduleIds);

                    // Runs inside the transaction callback, but its outcome does not affect what
                    // this Single emits.
                    reCreateQRCode();

                    if (changedSalesVenueIds.size() > 0) {
                        List<TargetRequest.VenueTarget> changedVenues = new ArrayList<TargetRequest.VenueTarget>();

                        for (String key : changedSalesVenueIds) {
                            changedVenues.add(new TargetRequest.VenueTarget(key, true));
                        }

                        ConcertRepositoryImpl goodsFlagUpdater = new ConcertRepositoryImpl(db, apiInterface);
                        // Both success and failure of the submission end in true, so a failed
                        // submission never turns a completed sync into an error.
                        subscriptions.add(goodsFlagUpdater.submitOrder(changedVenues).subscribe(envelope -> {
                            emitter.onSuccess(true);
                        }, throwable -> {
                            emitter.onSuccess(true);
                        }));
                    } else {
                        emitter.onSuccess(true);
                    }
                } else {
                    emitter.onSuccess(false);
                }
            }
            catch (Exception ex) {
                // The transaction callback cannot throw checked exceptions, so they are wrapped
                // here, leave transactionSync, and reach the outer catch.
                throw new RuntimeException(ex);
            }
            });
          } catch (Exception ex) {
            if (!emitter.isDisposed()) {
                // Skipped when the subscriber has already disposed, so no error is delivered to a
                // cancelled Single.
                emitter.onError(ex);
            }
          }
        });
    }

    /**
     * Upserts one goods row by goods id; an existing row gets every listed field overwritten from
     * the feed, including soldoutFlag, which resets a flag set locally by setGoodsSoldOut.
     */
    private void saveGoodsMaster(ConcertDataResponse.GoodsItem item) throws Exception {
        Goods current = new Goods(item);
        Goods currentMaster = db.selectFromGoods().goodsId(current.id).valueOrNull();

        if (currentMaster != null) {
            db.updateGoods()
                    .whereGoodsId(current.id)
                    .name(current.name)
                    .price(current.price)
                    .goodsCategoryId(current.goodsCategoryId)
                    .description(current.description)
                    .sortOrderParent(current.sortOrderParent)
                    .sortOrderChild(current.sortOrderChild)
                    .purchaseLimit(current.purchaseLimit)
                    .shortGoodsId(current.shortGoodsId)
                    .soldoutFlag(current.soldoutFlag)
                    .smartArFlag(current.smartArFlag)
                    .execute();
        } else {
            db.insertIntoGoods(current);
        }
    }

    private void saveGoodsSalesDate(ConcertDataResponse.SalesSchedule item) throws Exception {
        GoodsSalesDate current = new GoodsSalesDate(item);
        GoodsSalesDate currentMaster = db.selectFromGoodsSalesDate().whereSalesScheduleId(current.id).valueOrNull();

        if (currentMaster != null) {
            GoodsSalesDateUpdater updater = db.updateGoodsSalesDate();
            updater.where(updater.schema.salesScheduleId, "=", current.id)
                    .setSalesDate(current.salesDate)
                    .setOpeningTime(current.openingTime)
                    .setStartCheckinTime(current.startCheckinTime)
                    .setEndCheckinTime(current.endCheckinTime)
                    .setSalesStarttime(current.salesStarttime)
                    .setSalesEndtime(current.salesEndtime)
                    .setPresalesFlag(current.presalesFlag)
                    .setSalesVenueId(current.venueId)
                    .setGroupId(current.groupId != null ? current.groupId : -1)
                    .execute();
        } else {
            db.insertIntoGoodsSalesDate(current);
        }
    }

    /**
     * Decides noticeReceiving before writing. If venues were stored before this sync, the new
     * value is true, but an existing row's update writes only name and concertStageId, so true
     * reaches only newly inserted rows. On a first sync a missing venue is inserted with false and
     * reported as new; the copy branch applies when the same venue id repeats within one feed.
     */
    private boolean saveGoodsSalesVenue(ConcertDataResponse.SalesVenue item, boolean init) throws Exception {
        boolean isNew = false;
        GoodsSalesVenue current = new GoodsSalesVenue(item);
        GoodsSalesVenue currentMaster = db.selectFromGoodsSalesVenue().whereSalesVenueId(current.id).valueOrNull();

        if (init) {
            current.noticeReceiving = true;
        }
        else if (currentMaster == null) {
            current.noticeReceiving = false;
            isNew = true;
        }
        else {
            current.noticeReceiving = currentMaster.noticeReceiving;
        }

        if (currentMaster != null) {
            db.updateGoodsSalesVenue()
                    .whereSalesVenueId(current.id)
                    .setName(current.name)
                    .setConcertStageId(current.concertStageId)
                    .execute();
        } else {
            db.insertIntoGoodsSalesVenue(current);
        }

        return isNew;
    }

    @Override
    public Single<VenueBundle> checkSoldOutGoods(List<Bookmark> bookmarks) {
        return Single.create(emitter -> {
            // A one-element array lets the lambda below change the flag, because captured locals
            // must be effectively final.
            final Boolean[] soldOutFlag = {false};
            final List<Goods> tickets = new ArrayList<Goods>();

            // Bookmarks whose label matches no stored goods id are dropped. Example: labels X
            // (sold out), Y (in stock) and Z (unknown) yield bookmarks X with position 0 and Y,
            // tickets for X and Y, and a flag of true.
            List<Bookmark> updateBookmarks = Flowable.fromArray(bookmarks.toArray(new Bookmark[0]))
                    .filter(barcode -> {
                        Goods goods = db.selectFromGoods().goodsId(barcode.label).valueOrNull();
                        return goods != null;
                    })
                    .map(barcode -> {
                        // value() is safe here because the filter above has just confirmed that
                        // the row exists.
                        Goods goods = db.selectFromGoods().goodsId(barcode.label).value();
                        tickets.add(goods);

                        if (goods.soldoutFlag) {
                            // Mutates the caller's bookmark object in place, so the caller's list
                            // also sees position 0.
                            barcode.position = 0;
                            soldOutFlag[0] = true;
                        }

                        return barcode;
                    })
                    .toList()
                    .blockingGet();

            emitter.onSuccess(new VenueBundle(updateBookmarks, tickets, soldOutFlag[0]));
        });
    }

    @Override
    public void dispose() {
        // After this, RxJava disposes any subscription later added to the composite at once, so
        // background work started afterwards is cancelled immediately.
        subscriptions.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }

    @Override
    public Single<CartState> getGoodsList(TextValue venueInfo) {
        return Single.create(emitter -> {
            try {
                // value() is used where the row is required; if the venue or stage cannot be
                // found, the exception is caught below and sent to onError.
                GoodsSalesVenue salesVenue = db.selectFromGoodsSalesVenue().whereSalesVenueId(venueInfo.text).value();
                ConcertStage stage = db.selectFromConcertStage().whereConcertStageId(salesVenue.concertStageId).value();
                List<Goods> masters = db.selectFromGoods().salesVenueId(salesVenue.id).toList();
                List<CategoryData> goodsImages = new ArrayList<CategoryData>();
                // Images are gathered goods by goods, so passes follow the order of masters.
                Flowable.fromArray(masters.toArray(new Goods[0]))
                        .forEach(master -> goodsImages.addAll(db.selectFromGoodsImage().whereGoodsId(master.id).toList()));
                List<Bookmark2> categories = db.selectFromGoodsCategory().whereSalesVenueId(salesVenue.id).toList();

                Memo qrCode = db.selectFromQRCode().whereSalesVenueId(salesVenue.id).valueOrNull();

                if (qrCode == null) {
                    // When the venue has no stored QR code, a placeholder that is not saved is
                    // returned, with an id one above the current QR code count and the stage id as
                    // its label.
                    qrCode = new Memo("", "", salesVenue.id);
                    qrCode.id = db.selectFromQRCode().count() + 1;
                    qrCode.label = stage.concertStageId;
                }

                // Stays empty on this path, because a fresh view has no goods selected yet.
                List<Bookmark> bookmarks = new ArrayList<Bookmark>();

                // Response
                CartState response = new CartState();
                response.status = ResultCode.Success;
                response.store = qrCode;
                response.tickets = masters;
                response.orders = categories;
                response.header = stage;
                response.passes = goodsImages;
                response.venues = bookmarks;
                emitter.onSuccess(response);
            } catch (Exception ex) {
                if (!emitter.isDisposed()) {
                    emitter.onError(ex);
                }
            }
        });
    }

    @Override
    public Single<CartState> getGoodsListQRId(TextValue info) {
        return Single.create(emitter -> {
            try {
                GoodsSalesVenue salesVenue = db.selectFromGoodsSalesVenue().whereSalesVenueId(info.text).value();
                // info.timestamp is used as the QR code id, and the stored goods rows of that QR
                // code become the venues list.
                Memo qrCode = db.selectFromQRCode().whereId(info.timestamp).value();
                List<Bookmark> bookmarks = db.selectFromQRCodeGoods().whereId(info.timestamp).toList();
                List<Goods> masters = db.selectFromGoods().salesVenueId(salesVenue.id).toList();
                List<CategoryData> goodsImages = new ArrayList<CategoryData>();
                Flowable.fromArray(masters.toArray(new Goods[0]))
                        .forEach(master -> goodsImages.addAll(db.selectFromGoodsImage().whereGoodsId(master.id).toList()));
                List<Bookmark2> categories = db.selectFromGoodsCategory().whereSalesVenueId(salesVenue.id).toList();
                // Unlike getGoodsList, a missing QR code here is an error rather than a
                // placeholder, since value() is used.
                ConcertStage stage = db.selectFromConcertStage().whereConcertStageId(salesVenue.concertStageId).value();

                CartState response = new CartState();
                response.status = ResultCode.Success;
                response.store = qrCode;
                response.tickets = masters;
                response.orders = categories;
                response.header = stage;
                response.venues = bookmarks;
                response.passes = goodsImages;
                emitter.onSuccess(response);
            } catch (Exception ex) {
                if (!emitter.isDisposed()) {
                    emitter.onError(ex);
                }
            }
        });
    }

    @Override
    public Single<ResultCode> setGoodsSoldOut(String goodsId) {
        // Reports failures as InternalError through onSuccess and never through onError. An id
        // that matches no row still yields Success.
        return Single.create(emitter -> {
            try {
                db.updateGoods()
                        .whereGoodsId(goodsId)
                        .soldoutFlag(true)
                        .execute();

                emitter.onSuccess(ResultCode.Success);
            } catch (Exception ex) {
                emitter.onSuccess(ResultCode.InternalError);
            }
        });
    }

    @Override
    public Single<ResultCode> updateGoods() {
        return Single.create(emitter -> {
            try {
                // Runs the network call synchronously on the subscribing thread before any
                // database work starts.
                ApiResult<ConcertDataResponse> apiResult = getGoodsInfoFromApi();

                if (apiResult.status == ResultCode.Success && apiResult.data != null) {
                    // The outer Single completes only when the save finishes; a false save result
                    // (no concert stage in the feed) maps to InternalError.
                    subscriptions.add(saveGoodsInfo(apiResult.data).subscribe(saveResult -> {
                        emitter.onSuccess(saveResult ? ResultCode.Success : ResultCode.InternalError);
                    }, error -> emitter.onError(error)));
                } else {
                    // Any API failure status is passed through unchanged, and so is a Success
                    // whose parsed data is null.
                    emitter.onSuccess(apiResult.status);
                }
            } catch (Exception ex) {
                if (!emitter.isDisposed()) {
                    emitter.onError(ex);
                }
            }
        });
    }
}
