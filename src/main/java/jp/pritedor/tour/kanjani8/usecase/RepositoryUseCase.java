/*
 * Use case that holds the coupon repository and registers it in the disposables collection
 * inherited from BaseUseCase.
 */
package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;

public final class RepositoryUseCase extends BaseUseCase {

    public CouponRepository repository;

    @Inject
    public RepositoryUseCase(CouponRepository repository) {
        this.repository = repository;
        disposables.add(repository);
    }
}
