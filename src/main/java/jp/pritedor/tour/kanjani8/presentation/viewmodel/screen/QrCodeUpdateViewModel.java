/*
 * View model for a QR code update. It holds display strings plus QR code and sold-out use cases
 * that are disposed along with it. subscribeResult turns an image result into one outcome: on
 * success it starts the QR code update for the shop and relays its result or error, otherwise it
 * emits an internal-error status.
 */
package jp.pritedor.tour.kanjani8.presentation.viewmodel.screen;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.content.Gateway;
import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;
import jp.pritedor.tour.kanjani8.usecase.QRCodeUseCase;
import jp.pritedor.tour.kanjani8.usecase.SoldOutUseCase;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class QrCodeUpdateViewModel extends BaseViewModel {

    public String label = "";
    public String backgroundColor = "#000000";
    public String textColor = "#000000";
    public QRCodeUseCase qrCodeUseCase;
    private Gateway gateway;
    public SoldOutUseCase soldOutUseCase;

    @Inject
    public QrCodeUpdateViewModel(final QRCodeUseCase qrCodeUseCase, final Gateway gateway,
                  final SoldOutUseCase soldOutUseCase) {
        this.qrCodeUseCase = qrCodeUseCase;
        this.gateway = gateway;
        this.soldOutUseCase = soldOutUseCase;

        disposables.add(qrCodeUseCase);
        disposables.add(soldOutUseCase);
    }

    final void subscribeResult(ImageResult imageResult, ShopBundle shop, io.reactivex.SingleEmitter emitter)
            throws Exception {
        if (imageResult.status == CardDefinitions.ResultCode.Success) {
            // The subscription joins the disposables, so disposing the view model also cancels an
            // update that is still pending.
            disposables.add(qrCodeUseCase.updateQRCode(shop)
                    .subscribe(emitter::onSuccess, emitter::onError));
        } else {
            // A failed image result is reported as a success value carrying InternalError, not
            // through onError, so the subscriber receives a ShopStatus in both cases.
            ShopStatus shopStatus = new ShopStatus(CardDefinitions.ResultCode.InternalError);

            emitter.onSuccess(shopStatus);
        }
    }
}
