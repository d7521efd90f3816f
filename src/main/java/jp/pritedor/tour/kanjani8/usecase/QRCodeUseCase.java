/*
 * Exposes QR code lookup, update and image creation by passing each call straight to
 * QrCodeRepository and returning its Single unchanged; the repository is disposed with this use
 * case.
 */
package jp.pritedor.tour.kanjani8.usecase;

import io.reactivex.Single;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.repository.QrCodeRepository;
import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopDetails;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;

public final class QRCodeUseCase extends BaseUseCase {
    public QrCodeRepository qrCodeRepository;

    @Inject
    QRCodeUseCase(QrCodeRepository qrCodeRepository) {
        this.qrCodeRepository = qrCodeRepository;
        this.disposables.add(qrCodeRepository);
    }

    public final Single<ShopDetails> getQRCode(long qrCodeId) {
        return qrCodeRepository.getQRCodeByQRCodeId(qrCodeId);
    }

    public final Single<ShopStatus> updateQRCode(ShopBundle product) {
        return qrCodeRepository.updateQRCode(product);
    }

    public final Single<ImageResult> createQRCodeImage(ShopBundle product) {
        return qrCodeRepository.createQRCodeImage(product);
    }
}
