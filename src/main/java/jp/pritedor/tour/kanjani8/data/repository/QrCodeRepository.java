package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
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
    Single<ListResult> hasQrAtSalesVenue(String venueId);

    /**
     * QRコードを作成する
     *
     * @param shopVenues ショップ情報
     * @return
     */
    Single<ShopCoupon> createQRCode(ShopVenues shopVenues);

    /**
     * QRコードを作成する
     *
     * @param itemResult グッズ情報
     * @return
     */
    Single<ImageResult> createQRCodeImage(ShopBundle itemResult);

    /**
     * QRコード一覧を取得する
     *
     * @param qrCodeId QR ID
     * @return
     */
    Single<ShopDetails> getQRCodeByQRCodeId(long qrCodeId);

    /**
     * QRコードを更新する
     *
     * @param itemResult グッズ情報
     * @return
     */
    Single<ShopStatus> updateQRCode(ShopBundle itemResult);
}
