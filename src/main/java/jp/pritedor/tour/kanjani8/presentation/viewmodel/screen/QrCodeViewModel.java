/*
 * View model for a QR code screen: an enabled flag and two colour strings for binding, plus a QR
 * code use case that is disposed with it and a gateway that it keeps.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public class QrCodeViewModel extends BaseViewModel {

    public boolean enabled = true;
    public String backgroundColor = "#000000";
    public String textColor = "#000000";
    public QRCodeUseCase qrCodeUseCase;
    private Gateway gateway;

    @Inject
    public QrCodeViewModel(final QRCodeUseCase qrCodeUseCase, final Gateway gateway) {
        this.qrCodeUseCase = qrCodeUseCase;
        this.gateway = gateway;

        // Only the use case is added here; dispose leaves the gateway alone.
        disposables.add(qrCodeUseCase);
    }
}
