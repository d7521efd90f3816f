/*
 * Dagger factory that creates a ProfileViewModel from a CouponUseCase taken from its provider on
 * each get, then applies the members injector and returns that same instance.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.CouponUseCase;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
    private final MembersInjector<ProfileViewModel> membersInjector;

    private final Provider<CouponUseCase> couponUseCaseProvider;

    private ProfileViewModelFactory(
            MembersInjector<ProfileViewModel> membersInjector, Provider<CouponUseCase> couponUseCaseProvider) {
        // These null checks apply only when assertions are enabled; otherwise nulls are kept until
        // get uses them.
        assert membersInjector != null;

        this.membersInjector = membersInjector;

        assert couponUseCaseProvider != null;

        this.couponUseCaseProvider = couponUseCaseProvider;
    }

    public static Factory<ProfileViewModel> create(
            MembersInjector<ProfileViewModel> membersInjector, Provider<CouponUseCase> couponUseCaseProvider) {
        return new ProfileViewModelFactory(membersInjector, couponUseCaseProvider);
    }

    @Override
    public ProfileViewModel get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ProfileViewModel(couponUseCaseProvider.get()));
    }
}
