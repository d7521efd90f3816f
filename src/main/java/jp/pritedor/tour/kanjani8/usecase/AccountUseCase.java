/*
 * Holds a CouponRepository for callers to use directly, and ties its disposal to this use case's
 * dispose().
 */
package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.CouponRepository;

public final class AccountUseCase extends BaseUseCase {
    public CouponRepository accountRepository;

    @Inject
    public AccountUseCase(CouponRepository accountRepository) {
        this.accountRepository = accountRepository;
        this.disposables.add(accountRepository);
    }
}
