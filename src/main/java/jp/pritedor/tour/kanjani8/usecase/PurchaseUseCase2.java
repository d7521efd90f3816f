/*
 * Builds up a ScreenState and a StatusSet in stages by chaining RxJava Singles over several
 * repositories and a ResourceManager, reporting each stage through a SingleEmitter passed in by
 * the caller. fetchAndBind, fetchDetail, validateTicket and loadProfile each fill one field of the
 * same ScreenState and emit it back. performCheckout reads those fields, derives the StatusSet
 * flags and runs a login step followed by two flatMap stages built from helper functions.
 * startSync, refreshGoods and finishSync run one after another as loading passes over item lists.
 * Subscriptions are mostly tracked in the inherited disposables container, and the static
 * syncState and pendingIds are shared by every instance.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.domain.model.ItemList;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopResult;
import jp.pritedor.tour.kanjani8.domain.model.ErrorHolder;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.domain.model.StatusFlag;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.domain.model.StatusSet;
import jp.pritedor.tour.kanjani8.domain.model.ScreenState;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;
import jp.pritedor.tour.kanjani8.data.repository.GoodsRepository2;
import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;
import jp.pritedor.tour.kanjani8.data.repository.RankingRepository;
import jp.pritedor.tour.kanjani8.data.repository.ShopRepository;
import jp.pritedor.tour.kanjani8.data.repository.SoldOutRepository;
import jp.pritedor.tour.kanjani8.data.repository.TicketRepository;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.LoadState;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

/**
 * The stage methods that take a caller's emitter report failures by writing ResultCode values into
 * the emitted object and calling onSuccess; they do not call that emitter's onError themselves.
 */
public final class PurchaseUseCase2 extends BaseUseCase {

    /**
     * Shared across all instances because it is static. startSync sets it back to LOADING each
     * time its status arrives, and only advanceSyncState moves it to COMPLETED; getSyncState
     * exposes it.
     */
    static int syncState = LoadState.LOADING;
    /**
     * Static list read by advanceSyncState, which treats an empty list as nothing outstanding.
     */
    static List<String> pendingIds = new ArrayList<>();
    /**
     * loadResource on this helper returns a Single of ShopInput, and every caller here branches on
     * that result's status.
     */
    ResourceManager analyticsHelper;
    /**
     * Field names do not match their types; for example memberRepository holds the CartRepository
     * and cartRepository holds the GoodsRepository2, so go by the type when tracing a call.
     */
    private MemberRepository favoriteRepository;
    private CartRepository memberRepository;
    private SoldOutRepository goodsRepository;
    private RankingRepository historyRepository;
    private TicketRepository orderRepository;
    private CouponRepository sessionRepository;
    private GoodsRepository2 cartRepository;
    private ShopRepository ticketRepository;

    /**
     * Assigns each injected dependency and also registers it in the inherited disposables
     * container, next to the subscriptions created later.
     */
    @Inject
    PurchaseUseCase2(CartRepository memberRepository, SoldOutRepository goodsRepository,
                     RankingRepository historyRepository, TicketRepository orderRepository,
                     CouponRepository sessionRepository, ResourceManager analyticsHelper,
                     GoodsRepository2 cartRepository, MemberRepository favoriteRepository,
                     ShopRepository ticketRepository) {
        this.memberRepository = memberRepository;
        this.goodsRepository = goodsRepository;
        this.historyRepository = historyRepository;
        this.orderRepository = orderRepository;
        this.sessionRepository = sessionRepository;
        this.analyticsHelper = analyticsHelper;
        this.cartRepository = cartRepository;
        this.favoriteRepository = favoriteRepository;
        this.ticketRepository = ticketRepository;

        disposables.add(memberRepository);
        disposables.add(goodsRepository);
        disposables.add(historyRepository);
        disposables.add(orderRepository);
        disposables.add(sessionRepository);
        disposables.add(analyticsHelper);
        disposables.add(cartRepository);
        disposables.add(favoriteRepository);
        disposables.add(historyRepository);
        disposables.add(ticketRepository);
    }

    public static int getSyncState() {
        return PurchaseUseCase2.syncState;
    }

    /**
     * Wraps the loaded resource's status in a ResultStatus whose flag is true; emitCachedSuccess
     * below does exactly the same.
     */
    static final void emitSuccess(io.reactivex.SingleEmitter emitter, ShopInput result) throws Exception {
        emitter.onSuccess(new ResultStatus(result.status, true));
    }

    /**
     * Compares ResourceUtil.getFileName of result.name with the entry's movieFileName using
     * case-sensitive String.equals; item.detail must be non-null.
     */
    static final boolean matchesGoodsKey(ShopInput result, ItemList.NamedEntry item) throws Exception {
        return ResourceUtil.getFileName(result.name).equals(item.detail.movieFileName);
    }

    static final void advanceSyncState() throws Exception {
        // Sync is only marked complete once nothing is pending anymore
        if (PurchaseUseCase2.pendingIds.size() == 0 && PurchaseUseCase2.syncState == LoadState.LOADING) {
            // Only the LOADING to COMPLETED transition happens here, so a state that is already
            // COMPLETED stays unchanged and repeated calls make no further change.
            PurchaseUseCase2.syncState = LoadState.COMPLETED;
        }
    }

    static final void emitCachedSuccess(io.reactivex.SingleEmitter emitter, ShopInput result) throws Exception {
        emitter.onSuccess(new ResultStatus(result.status, true));
    }

    /**
     * Starts, without waiting, a Single that decides a ResultStatus and passes it to an
     * ItemSaveConsumer built with this use case and the same sessionResult. A null or failed
     * session, or one whose isEmpty is false, yields (Success, false), so the consumer runs in
     * every case. Any error raised in the chain becomes (InternalError, false) through
     * onErrorReturnItem.
     */
    private void processCart(SessionResult sessionResult) {

        disposables.add(
                io.reactivex.Single.create((io.reactivex.SingleEmitter<ResultStatus> emitter) -> {
                    // A missing session counts as Success with flag false here, not as an error;
                    // for example a null sessionResult goes straight to the else branch below.
                    if (sessionResult != null && sessionResult.status == ResultCode.Success) {
                        if (sessionResult.isEmpty) {
                            final UpdateCheckResponse updateCheck = sessionResult.detail;
                            // This inner load is subscribed inside the create block and tracked in
                            // disposables, not in the outer emitter, so disposing the outer
                            // subscription alone does not cancel it.
                            disposables.add(
                                    analyticsHelper.loadResource(
                                            ResourceUtil.buildDefaultPath(ResourceStrings.faqFileName), ResourceStrings.faqFileName, true)
                                            .subscribe(result -> {

                                                // Only a successful FAQ load goes on to getGoodsById
                                                // with the session's qaUpdateDate; the emitter and
                                                // the load result are handed to EmitSuccessConsumer,
                                                // which receives that call's value.
                                                if (result.status == ResultCode.Success) {
                                                    disposables.add(
                                                            cartRepository.getGoodsById(updateCheck.qaUpdateDate)
                                                                    .subscribeOn(Schedulers.newThread())
                                                                    .subscribe(new EmitSuccessConsumer(emitter, result),
                                                                            emitter::onError));

                                                } else {
                                                    // A failed load passes its own status through with
                                                    // flag false, so the failure code reaches
                                                    // ItemSaveConsumer as a value instead of an error.
                                                    emitter.onSuccess(new ResultStatus(result.status, false));
                                                }
                                            }, emitter::onError));
                        } else {
                            emitter.onSuccess(new ResultStatus(ResultCode.Success, false));
                        }
                    } else {
                        emitter.onSuccess(new ResultStatus(ResultCode.Success, false));
                    }
                }).subscribeOn(Schedulers.newThread())
                        .onErrorReturnItem(new ResultStatus(ResultCode.InternalError, false))
                        .subscribe(new ItemSaveConsumer(this, sessionResult)));
    }

    /**
     * result.name must be non-null because equals is called on it; a null entry.name simply fails
     * the match.
     */
    static final boolean matchesGoodsId(ShopInput result, ItemList.NamedEntry entry) throws Exception {
        return result.name.equals(entry.name);
    }

    /**
     * These bodies are empty, so calling any of the doNothing methods has no effect.
     */
    static final void doNothingC() throws Exception {
    }

    static final void doNothingD() throws Exception {
    }

    static final void doNothingE() throws Exception {
    }

    static final void doNothingF() throws Exception {
    }

    /**
     * Second loading pass: fetches the list for status false, loads each entry's resource one
     * after another and gives each result to a ReplyConsumer; finishSync runs when the sequence
     * completes or when there is nothing to load.
     */
    private void refreshGoods() {
        disposables.add(
                cartRepository.getGoodsListByStatus(false)
                        .onErrorReturnItem(new ItemList(false, new ArrayList<>()))
                        .subscribe(list -> {
                            // The branch follows hasNext, not the entry count; if hasNext is true
                            // but entries is empty, concat of an empty list completes at once and
                            // finishSync still runs.
                            if (list.hasNext) {
                                List<io.reactivex.Single<ShopInput>> inputList = new ArrayList<>();
                                for (final ItemList.NamedEntry entry : list.entries) {
                                    // Each load's error is replaced here with an InternalError
                                    // ShopInput holding empty strings, so one failed entry does
                                    // not end the concatenation and later entries are still
                                    // loaded.
                                    io.reactivex.Single<ShopInput> flowable = analyticsHelper.loadResource(entry.name, entry.selected)
                                            .onErrorReturnItem(new ShopInput(ResultCode.InternalError, "", ""))
                                            .subscribeOn(Schedulers.newThread());
                                    inputList.add(flowable);
                                }
                                // concat subscribes to the loads strictly in list order, one at a
                                // time, and the completion action runs finishSync once after the
                                // last result.
                                io.reactivex.Single.concat(inputList).subscribe(
                                        new ReplyConsumer(this, list),
                                        RefreshConsumer.INSTANCE,
                                        () -> finishSync());
                            } else {
                                finishSync();
                            }
                        }));
    }

    /**
     * Final pass: fetches the list for status true and gives it, or an empty list if the lookup
     * fails, to a BatchResultConsumer built with this use case.
     */
    private void finishSync() {
        disposables.add(
                cartRepository.getGoodsListByStatus(true)
                        .onErrorReturnItem(new ItemList(false, new ArrayList<>()))
                        .subscribe(new BatchResultConsumer(this)));
    }

    /**
     * Fire-and-forget call with flag true; results are ignored, and the empty error handler keeps
     * a failure from reaching RxJava's global error handler as an OnErrorNotImplementedException.
     */
    final void markFavorite(ItemList.NamedEntry item) throws Exception {
        this.disposables.add(this.ticketRepository.getShopByKey(item.detail.url, true)
                .subscribeOn(Schedulers.newThread())
                .subscribe(result -> { }, error -> { }));
    }

    /**
     * First loading pass. The created Single works like processCart but checks isCached, loads the
     * manual file and calls getGoodsDetail; its ResultStatus flag then selects the list fetched by
     * getGoodsListByFlag. The passes chain as startSync, then refreshGoods, then finishSync. For
     * example, a null sessionResult gives (Success, false), so getGoodsListByFlag(false) is
     * fetched.
     */
    final void startSync(SessionResult sessionResult) throws Exception {
        this.disposables.add(io.reactivex.Single.create((io.reactivex.SingleEmitter<ResultStatus> emitter) -> {
                    if (sessionResult != null && sessionResult.status == ResultCode.Success) {
                        // Only a cached session triggers the manual reload; otherwise the flag
                        // passed on is false.
                        if (sessionResult.isCached) {
                            final UpdateCheckResponse updateCheck = sessionResult.detail;
                            disposables.add(
                                    analyticsHelper.loadResource(
                                            ResourceUtil.buildDefaultPath(ResourceStrings.manualFileName), ResourceStrings.manualFileName, true)
                                            .subscribe(result -> {
                                                if (result.status == ResultCode.Success) {
                                                    disposables.add(
                                                            cartRepository.getGoodsDetail(updateCheck.manualUpdateDate)
                                                                    .subscribeOn(Schedulers.newThread())
                                                                    .subscribe(new EmitErrorConsumer(emitter, result),
                                                                            emitter::onError));
                                                } else {
                                                    emitter.onSuccess(new ResultStatus(result.status, false));
                                                }
                                            }, emitter::onError));
                        } else {
                            emitter.onSuccess(new ResultStatus(ResultCode.Success, false));
                        }
                    } else {
                        emitter.onSuccess(new ResultStatus(ResultCode.Success, false));
                    }
                }).subscribeOn(Schedulers.newThread())
                        .onErrorReturnItem(new ResultStatus(ResultCode.InternalError, false))
                        .subscribe(status -> {
                            final Flag flag = new Flag(status.flag);
                            // Reset before the list work starts, so getSyncState reports LOADING
                            // until advanceSyncState later finds nothing pending.
                            PurchaseUseCase2.syncState = LoadState.LOADING;
                            disposables.add(cartRepository.getGoodsListByFlag(flag.value)
                                    .subscribeOn(Schedulers.newThread())
                                    .onErrorReturnItem(new ItemList(false, new ArrayList<>()))
                                    .subscribe(result -> {
                                        // As in refreshGoods, an empty fetch or a failed fetch
                                        // (mapped to hasNext false) skips straight to
                                        // refreshGoods.
                                        if (result.hasNext) {
                                            List<io.reactivex.Single<ShopInput>> inputList = new ArrayList<>();
                                            for (final ItemList.NamedEntry entry : result.entries) {
                                                io.reactivex.Single<ShopInput> flowable = analyticsHelper.loadResource(entry.name, entry.selected)
                                                        .subscribeOn(Schedulers.newThread());
                                                inputList.add(flowable);
                                            }
                                            // Unlike refreshGoods, the per-entry loads here have
                                            // no fallback; the first failing load ends the
                                            // sequence, later entries are not loaded, an empty
                                            // ShopInput goes to ClearConsumer, and the stream
                                            // completes, so refreshGoods still runs.
                                            io.reactivex.Single.concat(inputList)
                                                    .onErrorReturnItem(new ShopInput())
                                                    .subscribe(
                                                            ClearConsumer.INSTANCE,
                                                            DismissConsumer.INSTANCE,
                                                            () -> refreshGoods());
                                        } else {
                                            refreshGoods();
                                        }
                                    }));
                        }));
    }

    /**
     * processCart only starts its own chain, so statusSet is emitted before the cart processing
     * finishes.
     */
    final void finishWithResult(SessionResult sessionResult, io.reactivex.SingleEmitter emitter, StatusSet statusSet) throws Exception {
        processCart(sessionResult);
        emitter.onSuccess(statusSet);
    }

    /**
     * Sync stage: syncStatus starts as Success. If enabled and the earlier steps have not all
     * succeeded, it fails without loading anything. Otherwise the summary entries are loaded one
     * after another; each failure overwrites syncStatus, and on completion either coupon settings
     * are fetched for UpdateConsumer or processCart runs and statusSet is emitted.
     */
    final void validateAndSync(StatusSet statusSet, SessionResult sessionResult, io.reactivex.SingleEmitter emitter) throws Exception {

        statusSet.syncStatus = ResultCode.Success;

        // Example: enabled true and isAllSucceeded false gives syncStatus InternalError, and the
        // summary is never requested.
        if (statusSet.enabled && !statusSet.isAllSucceeded()) {
            statusSet.syncStatus = ResultCode.InternalError;
            emitter.onSuccess(statusSet);
        } else {

            disposables.add(cartRepository.getGoodsSummary()
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(list -> {

                        // Left null when hasNext is false; together with the size check below,
                        // both a false hasNext and an empty entry list take the path at 299.
                        List<io.reactivex.Single<ShopInput>> flowableList2 = null;

                        if (list.hasNext) {
                            flowableList2 = new ArrayList<>();
                            for (final ItemList.NamedEntry entry : list.entries) {
                                // Results are observed on the Android main thread, so the
                                // statusSet writes at 279 happen there; a failed load becomes an
                                // InternalError ShopInput with null name and path.
                                io.reactivex.Single<ShopInput> flowable =
                                        analyticsHelper.loadResource(entry.name, entry.selected)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .onErrorReturnItem(new ShopInput(ResultCode.InternalError, null, null));
                                flowableList2.add(flowable);
                            }
                        }

                        if (flowableList2 != null && flowableList2.size() > 0) {

                            // Errors still reaching the concatenation go to a SubscribeConsumer
                            // built with this use case, statusSet, sessionResult and the emitter.
                            io.reactivex.Single.concat(flowableList2)
                                    .onErrorReturnItem(new ShopInput(ResultCode.InternalError, null, null))
                                    .subscribe(result -> {
                                        // Successes never reset syncStatus and the last failure
                                        // wins; statuses Success, A, B leave syncStatus at B.
                                        if (result.status != ResultCode.Success) {
                                            statusSet.syncStatus = result.status;
                                        }
                                    }, new SubscribeConsumer(this, statusSet, sessionResult, emitter), () -> {

                                        if (statusSet.isAllSucceeded()) {
                                            // Result and error of getGoodsAll are both ignored; it
                                            // only runs after a fully successful pass.
                                            disposables.add(
                                                    cartRepository.getGoodsAll()
                                                            .subscribeOn(Schedulers.newThread())
                                                            .subscribe(goods -> { }, error -> { }));
                                            // A failed coupon settings call becomes an
                                            // InternalError ErrorHolder; UpdateConsumer receives
                                            // the emitter, so emission on this path is left to it.
                                            disposables.add(
                                                    sessionRepository.getCouponSettings()
                                                            .subscribeOn(Schedulers.newThread())
                                                            .onErrorReturnItem(new ErrorHolder(ResultCode.InternalError))
                                                            .subscribe(new UpdateConsumer(this, sessionResult, emitter, statusSet)));

                                        } else {
                                            processCart(sessionResult);
                                            emitter.onSuccess(statusSet);
                                        }
                                    });
                        } else {
                            processCart(sessionResult);
                            emitter.onSuccess(statusSet);
                        }
                    }, error -> rollbackAndFinish(statusSet, sessionResult, emitter)));
        }
    }

    /**
     * Checkout entry point: derives enabled, fetchStatus and busy from the ScreenState, checks
     * that the earlier stages produced usable data, then runs the login step and the two flatMap
     * stages; the final value of the chain is emitted.
     */
    public final void performCheckout(ScreenState state, io.reactivex.SingleEmitter emitter) throws Exception {
        final StatusSet statusSet = new StatusSet();
        statusSet.enabled = state.needsRefresh();
        statusSet.fetchStatus = state.hasOptionalPayload() ? ResultCode.Success : ResultCode.InternalError;
        statusSet.busy = state.hasEnabledOptional();

        boolean validAction = (state.productResult != null && state.productResult.status == ResultCode.Success && state.productResult.product != null);
        // Example: needsRefresh false needs only the product check; needsRefresh true with
        // hasPayload true but hasOptionalPayload false makes the action invalid.
        validAction = validAction && (!state.needsRefresh() || (state.hasPayload() && state.hasOptionalPayload()));

        if (validAction) {
            final SessionResult sessionResult = state.venueResult;
            final User shop = state.productResult.product;

            disposables.add(io.reactivex.Single.create((io.reactivex.SingleEmitter<StatusSet> s) -> {

                        // Set before the branches below, each of which overwrites it with its own
                        // outcome before s.onSuccess.
                        statusSet.loginStatus = ResultCode.Success;

                        // The session must have succeeded and, when enabled, all earlier steps
                        // must have succeeded; otherwise loginStatus becomes InternalError.
                        if (sessionResult != null && sessionResult.status == ResultCode.Success && (!statusSet.enabled || statusSet.isAllSucceeded())) {

                            // A loaded session needs updateGoods and then getGoodsByParam; if
                            // updateGoods fails, its InternalError fallback becomes loginStatus
                            // and getGoodsByParam is skipped.
                            if (sessionResult.isLoaded) {
                                disposables.add(
                                        goodsRepository.updateGoods()
                                                .subscribeOn(Schedulers.newThread())
                                                .onErrorReturnItem(ResultCode.InternalError)
                                                .subscribe(code -> {
                                                    if (code == ResultCode.Success) {
                                                        disposables.add(
                                                                cartRepository.getGoodsByParam(sessionResult.detail)
                                                                        .subscribeOn(Schedulers.newThread())
                                                                        .onErrorReturnItem(ResultCode.InternalError)
                                                                        .subscribe(result -> {
                                                                            statusSet.loginStatus = result;
                                                                            s.onSuccess(statusSet);
                                                                        }));
                                                    } else {
                                                        statusSet.loginStatus = code;
                                                        s.onSuccess(statusSet);
                                                    }
                                                }));
                            } else {
                                statusSet.loginStatus = ResultCode.Success;
                                s.onSuccess(statusSet);
                            }
                        } else {
                            statusSet.loginStatus = ResultCode.InternalError;
                            s.onSuccess(statusSet);
                        }

                    })
                            .flatMap(new CreateSingleFunction(this, sessionResult, shop))
                            .flatMap(new CreateFromItemFunction(this, sessionResult))
                            .subscribe(emitter::onSuccess));
        } else {
            // An invalid action marks login, cart and sync as failed together and emits at once;
            // fetchStatus, busy and enabled keep the values derived above.
            statusSet.loginStatus = ResultCode.InternalError;
            statusSet.cartStatus = ResultCode.InternalError;
            statusSet.syncStatus = ResultCode.InternalError;
            emitter.onSuccess(statusSet);
        }
    }

    /**
     * A failed lookup becomes ProductResult(InternalError, null), which fetchDetail and
     * performCheckout then reject because the product is null.
     */
    public final void fetchAndBind(boolean skipCache, ScreenState state, io.reactivex.SingleEmitter emitter) throws Exception {
        disposables.add(this.memberRepository.getCartByFlag(skipCache)
                .subscribeOn(Schedulers.newThread())
                .onErrorReturnItem(new ProductResult(ResultCode.InternalError, null))
                .subscribe(result -> {
                    state.productResult = result;
                    emitter.onSuccess(state);
                }));
    }

    /**
     * Same fire-and-forget call as markFavorite, with the flag false.
     */
    final void unmarkFavorite(ItemList.NamedEntry item) throws Exception {
        this.disposables.add(this.ticketRepository.getShopByKey(item.detail.url, false)
                .subscribeOn(Schedulers.newThread())
                .subscribe(result -> { }, error -> { }));
    }

    /**
     * Needs hasPayload; with it, a new version triggers getGoodsPrice using the session detail's
     * appVersionUpdateDate, so sessionResult.detail must be non-null on that path. A successful
     * price check keeps the fetched shop, and a failed one stores its status with a null shop.
     */
    final void validateTicket(ScreenState state, io.reactivex.SingleEmitter emitter) throws Exception {
        if (state.hasPayload()) {
            final SessionResult sessionResult = state.venueResult;

            disposables.add(this.sessionRepository.getCouponList()
                    .subscribeOn(Schedulers.newThread())
                    .onErrorReturnItem(new ShopResult(ResultCode.InternalError, null))
                    .subscribe(result -> {
                        if (result.status == ResultCode.Success && result.shop.hasNewVersion) {
                            disposables.add(cartRepository.getGoodsPrice(sessionResult.detail.appVersionUpdateDate)
                                    .subscribeOn(Schedulers.newThread())
                                    .onErrorReturnItem(ResultCode.InternalError)
                                    .subscribe(status -> {
                                        if (status == ResultCode.Success) {
                                            state.shopResult = new ShopResult(status, result.shop);
                                            emitter.onSuccess(state);
                                        } else {
                                            state.shopResult = new ShopResult(status, null);
                                            emitter.onSuccess(state);
                                        }
                                    }));
                        } else {
                            // Covers both a successful result without a new version and the
                            // InternalError fallback, whose shop is null.
                            state.shopResult = result;
                            emitter.onSuccess(state);
                        }
                    }));
        } else {
            state.shopResult = new ShopResult(ResultCode.InternalError, null);
            emitter.onSuccess(state);
        }
    }

    /**
     * Shared failure path: marks the sync step failed, starts processCart and emits statusSet
     * without waiting for it.
     */
    final void rollbackAndFinish(StatusSet statusSet, SessionResult sessionResult, io.reactivex.SingleEmitter emitter) throws Exception {
        statusSet.syncStatus = ResultCode.InternalError;
        processCart(sessionResult);
        emitter.onSuccess(statusSet);
    }

    /**
     * Calls addToCart only when productResult succeeded with a non-null product; a failed call or
     * an invalid product leaves venueResult as SessionResult(InternalError, null).
     */
    final void fetchDetail(ScreenState state, io.reactivex.SingleEmitter emitter) throws Exception {
        final ProductResult user = state.productResult;

        if (user != null && user.status == ResultCode.Success && user.product != null) {
            disposables.add(
                    this.memberRepository.addToCart(user.product)
                            .subscribeOn(Schedulers.newThread())
                            .onErrorReturnItem(new SessionResult(ResultCode.InternalError, null))
                            .subscribe(result -> {
                                state.venueResult = result;
                                emitter.onSuccess(state);
                            }));
        } else {
            state.venueResult = new SessionResult(ResultCode.InternalError, null);
            emitter.onSuccess(state);
        }
    }

    /**
     * The error fallback is StatusFlag(InternalError, true), and it is stored in state.state like
     * any result.
     */
    final void loadProfile(ScreenState state, io.reactivex.SingleEmitter emitter) throws Exception {
        disposables.add(this.sessionRepository.getCouponHistory()
                .subscribeOn(Schedulers.newThread())
                .onErrorReturnItem(new StatusFlag(ResultCode.InternalError, true))
                .subscribe(result -> {
                    state.state = result;
                    emitter.onSuccess(state);
                }));
    }

    /**
     * Cart stage: fails at once on a null or failed session or, when enabled, on any earlier
     * failed step. A refreshing session needs useTicket with user.userId, so user must be non-null
     * there, and then getGoodsStock with the informationUpdateDate; the last code reached becomes
     * cartStatus.
     */
    final void applyOrderCheck(StatusSet statusSet, SessionResult sessionResult, User user, io.reactivex.SingleEmitter emitter) throws Exception {
        statusSet.cartStatus = ResultCode.Success;

        if (sessionResult == null || sessionResult.status != ResultCode.Success ||
                (statusSet.enabled && !statusSet.isAllSucceeded())) {
            statusSet.cartStatus = ResultCode.InternalError;
            emitter.onSuccess(statusSet);
        } else {

            if (sessionResult.isRefreshing) {

                disposables.add(this.orderRepository.useTicket(user.userId)
                        .subscribeOn(Schedulers.newThread())
                        .onErrorReturnItem(ResultCode.InternalError)
                        .subscribe(status -> {
                            if (status == ResultCode.Success) {
                                this.disposables.add(cartRepository.getGoodsStock(sessionResult.detail.informationUpdateDate)
                                        .subscribeOn(Schedulers.newThread())
                                        .onErrorReturnItem(ResultCode.InternalError)
                                        .subscribe(result -> {
                                            statusSet.cartStatus = result;
                                            emitter.onSuccess(statusSet);
                                        }));
                            } else {
                                statusSet.cartStatus = status;
                                emitter.onSuccess(statusSet);
                            }
                        }));
            } else {
                statusSet.cartStatus = ResultCode.Success;
                emitter.onSuccess(statusSet);
            }
        }
    }

    /**
     * Pairs a ResultCode with the flag that startSync passes on to getGoodsListByFlag.
     */
    private final static class ResultStatus {
        boolean flag = false;
        private ResultCode status;

        public ResultStatus(ResultCode status, boolean flag) {
            this.status = status;
            this.flag = flag;
        }

    }

    /**
     * Holds the boolean read from ResultStatus.flag for the list fetch in startSync.
     */
    private final static class Flag {
        boolean value = false;

        public Flag(boolean value) {
            this.value = value;
        }

    }

}
