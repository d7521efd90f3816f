/*
 * Holds a MemberRepository for callers to use directly; adding it to the composite makes dispose()
 * release it.
 */
package jp.pritedor.tour.kanjani8.usecase;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.MemberRepository;

public final class CouponUseCase extends BaseUseCase {
    public MemberRepository couponRepository;

    @Inject
    public CouponUseCase(MemberRepository couponRepository) {
        this.couponRepository = couponRepository;
        this.disposables.add(couponRepository);
    }
}
