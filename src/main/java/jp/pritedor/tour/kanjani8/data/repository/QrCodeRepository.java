package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
import jp.pritedor.tour.kanjani8.data.entity.Memo;
import jp.pritedor.tour.kanjani8.domain.model.ImageResult;
import jp.pritedor.tour.kanjani8.domain.model.ListResult;
import jp.pritedor.tour.kanjani8.domain.model.ShopBundle;
import jp.pritedor.tour.kanjani8.domain.model.ShopCoupon;
import jp.pritedor.tour.kanjani8.domain.model.ShopDetails;
import jp.pritedor.tour.kanjani8.domain.model.ShopStatus;
import jp.pritedor.tour.kanjani8.domain.model.ShopVenues;

/**
 * QRコードリポジトリ
 */
public interface QrCodeRepository extends BaseRepository2<Memo> {

    /**
     * QR存在チェックする
     *
     * @param venueId 会場ID
     * @return
     */
    g<ListResult> hasQrAtSalesVenue(String venueId);

    /**
     * QRコードを作成する
     *
     * @param shopVenues ショップ情報
     * @return
     */
    g<ShopCoupon> createQRCode(ShopVenues shopVenues);

    /**
     * QRコードを作成する
     *
     * @param itemResult グッズ情報
     * @return
     */
    g<ImageResult> createQRCodeImage(ShopBundle itemResult);

    /**
     * QRコード一覧を取得する
     *
     * @param qrCodeId QR ID
     * @return
     */
    g<ShopDetails> getQRCodeByQRCodeId(long qrCodeId);

    /**
     * QRコードを更新する
     *
     * @param itemResult グッズ情報
     * @return
     */
    g<ShopStatus> updateQRCode(ShopBundle itemResult);
}
