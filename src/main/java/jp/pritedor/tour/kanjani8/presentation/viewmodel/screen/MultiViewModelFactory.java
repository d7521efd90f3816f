/*
 * Creates MultiViewModel instances for Dagger from five providers: a UserUseCase, a CouponUseCase,
 * a RepositoryUseCase, a QRCodeUseCase and an AccountPresenter. Each get() takes one value from
 * every provider, passes them to the constructor in that order, and then hands the instance to the
 * members injector.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.usecase.AccountPresenter;
import jp.pritedor.tour.kanjani8.usecase.CouponUseCase;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.RepositoryUseCase;
import jp.pritedor.tour.kanjani8.usecase.UserUseCase;

public final class MultiViewModelFactory implements Factory<MultiViewModel> {
    private final MembersInjector<MultiViewModel> membersInjector;

    private final Provider<UserUseCase> accountProvider;

    private final Provider<CouponUseCase> profileProvider;

    private final Provider<RepositoryUseCase> notificationProvider;

    private final Provider<QRCodeUseCase> ticketProvider;

    private final Provider<AccountPresenter> cacheProvider;

    private MultiViewModelFactory(MembersInjector<MultiViewModel> membersInjector, Provider<UserUseCase> accountProvider, Provider<CouponUseCase> profileProvider, Provider<RepositoryUseCase> notificationProvider, Provider<QRCodeUseCase> ticketProvider, Provider<AccountPresenter> cacheProvider) {
        // Each assert guards one argument, but only when assertions are enabled; otherwise a null
        // provider is stored and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
        assert notificationProvider != null;
        this.notificationProvider = notificationProvider;
        assert ticketProvider != null;
        this.ticketProvider = ticketProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public MultiViewModel get() {
        // Argument order matters: the constructor receives the account, profile, notification,
        // ticket and cache values in this sequence.
        MultiViewModel instance = new MultiViewModel(accountProvider.get(), profileProvider.get(), notificationProvider.get(), ticketProvider.get(), cacheProvider.get());
        // Injection runs after construction, so any field the injector sets replaces the
        // constructor's value.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Holds the providers without invoking them, and values are drawn only inside get().
     */
    public static Factory<MultiViewModel> create(MembersInjector<MultiViewModel> membersInjector, Provider<UserUseCase> accountProvider, Provider<CouponUseCase> profileProvider, Provider<RepositoryUseCase> notificationProvider, Provider<QRCodeUseCase> ticketProvider, Provider<AccountPresenter> cacheProvider) {
        return new MultiViewModelFactory(membersInjector, accountProvider, profileProvider, notificationProvider, ticketProvider, cacheProvider);
    }
}
