/*
 * Runs account-related flows. Each flow subscribes to a repository Single on a new thread and
 * reports back through a SingleEmitter that the caller supplies, either as a result or through
 * onError. Every subscription is added to the inherited disposables, and so are the three
 * repositories at construction. syncAccount is the longest path: it reads the cart entry with flag
 * false, checks the user's check-in, validates the schedule id through getMemberInfo, and only
 * then fetches the location status. fetchNearby takes an already resolved ProductResult instead of
 * fetching one.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.DetailResult;
import jp.pritedor.tour.kanjani8.domain.model.FlagResult;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;
import jp.pritedor.tour.kanjani8.data.repository.LocationRepository;
import jp.pritedor.tour.kanjani8.data.repository.LoginRepository;

public final class AccountPresenter extends BaseUseCase {

    /**
     * Supplies the location status used by syncAccount and loadAccount, and the location detail
     * used by fetchNearby.
     */
    public LocationRepository accountRepository;
    /**
     * Source of the cart lookup; loadSettings and syncAccount both call getCartByFlag(false) on
     * it.
     */
    CartRepository settingsRepository;
    /**
     * Used only in syncAccount, to look up member info for the check-in schedule id.
     */
    private LoginRepository prefRepository;

    @Inject
    public AccountPresenter(LocationRepository accountRepository, CartRepository settingsRepository, LoginRepository prefRepository) {
        this.accountRepository = accountRepository;
        this.settingsRepository = settingsRepository;
        this.prefRepository = prefRepository;
        // The repositories go into the same disposables as the subscriptions that the methods
        // below create.
        disposables.add(this.accountRepository);
        disposables.add(this.settingsRepository);
        disposables.add(this.prefRepository);
    }

    public final void loadSettings(final SingleEmitter<FlagResult> singleEmitter) throws Exception {
        // The cart result goes to EmitterConsumer together with this presenter; errors from the
        // lookup go straight to the caller's emitter.
        disposables.add(settingsRepository.getCartByFlag(false).subscribeOn(Schedulers.newThread())
                .subscribe(new EmitterConsumer(this, singleEmitter), singleEmitter::onError));
    }

    public final void syncAccount(final SingleEmitter<FlagResult> singleEmitter) throws Exception {
        disposables.add(
                settingsRepository
                        .getCartByFlag(false)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(
                                userResult -> {
                                    // A failed or product-less cart lookup ends the flow with
                                    // InternalError and false, so no member or location call is
                                    // made.
                                    if (userResult.status != CardDefinitions.ResultCode.Success || userResult.product == null) {
                                        singleEmitter.onSuccess(new FlagResult(CardDefinitions.ResultCode.InternalError, false));
                                        return;
                                    }
                                    final User entity = userResult.product;
                                    // This inner Single only decides validity; its subscriber then
                                    // picks between the location lookup and an immediate result.
                                    disposables.add(Single.<Boolean>create(
                                            locationEmitter -> {
                                                // A user not checked in, or a null or empty schedule id,
                                                // counts as invalid without calling getMemberInfo.
                                                if (!entity.isCheckIn || entity.checkInSaleScheduleId == null || entity.checkInSaleScheduleId.isEmpty())
                                                    locationEmitter.onSuccess(false);
                                                else
                                                    disposables.add(prefRepository
                                                            .getMemberInfo(entity.checkInSaleScheduleId)
                                                            .subscribeOn(Schedulers.newThread())
                                                            .subscribe(new ValidityConsumer(locationEmitter), locationEmitter::onError));
                                            }).subscribeOn(Schedulers.newThread())
                                            .subscribe(
                                                    isValid -> {
                                                        // Only a valid check-in reaches getLocationStatus,
                                                        // whose result LoginResultConsumer passes on to the
                                                        // emitter.
                                                        if (isValid) {
                                                            disposables.add(accountRepository.
                                                                    getLocationStatus()
                                                                    .subscribeOn(Schedulers.newThread())
                                                                    .subscribe(new LoginResultConsumer(singleEmitter), singleEmitter::onError));
                                                        } else {
                                                            // An invalid check-in is not an error: it yields
                                                            // Success with a false flag, unlike the
                                                            // InternalError used for a failed cart lookup.
                                                            singleEmitter.onSuccess(new FlagResult(CardDefinitions.ResultCode.Success, false));
                                                        }
                                                    }, singleEmitter::onError));
                                },
                                singleEmitter::onError
                        )
        );
    }

    /**
     * SignInResultConsumer maps the location status into the FlagResult emitter.
     */
    final void loadAccount(final SingleEmitter<FlagResult> singleEmitter) throws Exception {
        // Errors from getLocationStatus bypass the consumer and go to the emitter's onError.
        disposables.add(accountRepository
                .getLocationStatus()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SignInResultConsumer(singleEmitter), singleEmitter::onError));
    }

    /**
     * result must supply the product's userId. A non-Success or product-less result yields
     * InternalError with a null detail.
     */
    final void fetchNearby(final double latitude, final double longitude, final String userCode, final String userName, final SingleEmitter<DetailResult> singleEmitter, ProductResult result) throws Exception {
        // Checked before any repository call, so a product-less result never reaches
        // getLocationDetail.
        if (result.status != CardDefinitions.ResultCode.Success || result.product == null) {
            singleEmitter.onSuccess(new DetailResult(CardDefinitions.ResultCode.InternalError, null));
        } else {
            // The repository's DetailResult is emitted unchanged; the coordinates, user code and
            // name pass through as given, and the userId comes from the product.
            disposables.add(accountRepository
                    .getLocationDetail(latitude, longitude, userCode, userName, result.product.userId)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(singleEmitter::onSuccess, singleEmitter::onError));
        }
    }
}
