/*
 * Dagger members injector for the QR code edit activity. create wraps two providers, and
 * injectMembers calls get() on each and assigns the results to the activity's editViewModel and
 * baseViewModel fields. Whether get() returns a new or a shared instance depends on how the
 * providers are bound.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.NavigationViewModel;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.QrCodeUpdateViewModel;

public final class QRCodeEditActivity_MembersInjector
implements MembersInjector<QRCodeEditActivity> {
    private final Provider<QrCodeUpdateViewModel> qrCodeEditViewModel;
    private final Provider<NavigationViewModel> commonNaviViewModel;

    /**
     * Null providers are rejected here only when Java assertions are enabled. Otherwise a null
     * provider surfaces as a NullPointerException inside injectMembers.
     */
    private QRCodeEditActivity_MembersInjector(Provider<QrCodeUpdateViewModel> provider, Provider<NavigationViewModel> provider2) {
        assert (provider != null);
        this.qrCodeEditViewModel = provider;
        assert (provider2 != null);
        this.commonNaviViewModel = provider2;
    }

    public final void injectMembers(QRCodeEditActivity qRCodeEditActivity) {
        if (qRCodeEditActivity == null) {
            // A null target fails with a NullPointerException before either provider is asked for
            // a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        qRCodeEditActivity.editViewModel = this.qrCodeEditViewModel.get();
        qRCodeEditActivity.baseViewModel = this.commonNaviViewModel.get();
    }

    public static MembersInjector<QRCodeEditActivity> create(Provider<QrCodeUpdateViewModel> provider, Provider<NavigationViewModel> provider2) {
        return new QRCodeEditActivity_MembersInjector(provider, provider2);
    }
}
