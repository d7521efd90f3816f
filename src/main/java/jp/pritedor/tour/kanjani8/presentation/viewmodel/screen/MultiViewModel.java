/*
 * View model that collects five use cases for one screen and ties their lifetimes to its own. The
 * constructor adds each of them to the inherited disposables, so one dispose call releases them
 * all. Four are public fields that callers use directly; the coupon use case is reached only
 * through loadFlags.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.usecase.AccountPresenter;
import jp.pritedor.tour.kanjani8.usecase.CouponUseCase;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCase;
import jp.pritedor.tour.kanjani8.usecase.UserUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class MultiViewModel extends BaseViewModel {

    public UserUseCase userUseCase;
    private CouponUseCase couponUseCase;
    public RepositoryUseCase repositoryUseCase;
    public QRCodeUseCase qrCodeUseCase;
    public AccountPresenter accountPresenter;

    @Inject
    public MultiViewModel(final UserUseCase userUseCase, final CouponUseCase couponUseCase,
                   final RepositoryUseCase repositoryUseCase, final QRCodeUseCase qrCodeUseCase,
                   final AccountPresenter accountPresenter) {
        this.userUseCase = userUseCase;
        this.couponUseCase = couponUseCase;
        this.repositoryUseCase = repositoryUseCase;
        this.qrCodeUseCase = qrCodeUseCase;
        this.accountPresenter = accountPresenter;

        // Each use case must be a Disposable for these adds. None may be null, because RxJava's
        // CompositeDisposable rejects null.
        disposables.add(this.userUseCase);
        disposables.add(this.couponUseCase);
        disposables.add(this.repositoryUseCase);
        disposables.add(this.qrCodeUseCase);
        disposables.add(this.accountPresenter);
    }

    /**
     * couponUseCase is private, so this is the only access to its flag; it returns the
     * repository's isMemberVerified result unchanged.
     */
    public final io.reactivex.Single<Boolean> loadFlags() {
        return couponUseCase.couponRepository.isMemberVerified();
    }
}
