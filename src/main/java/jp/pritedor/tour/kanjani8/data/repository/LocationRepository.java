package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.DetailResult;
import jp.pritedor.tour.kanjani8.domain.model.ResultWithData;

/**
 * 位置情報リポジトリ
 */
public interface LocationRepository extends BaseRepository2 {

    /**
     * 周辺のスポットを取得する
     *
     * @param latitude  緯度
     * @param longitude 経度
     * @return
     */
    Single<ResultWithData> getNearbyLocations(double latitude, double longitude);

    /**
     * スポットに対する詳細情報が表示できるか判定する
     *
     * @param latitude  緯度
     * @param longitude 経度
     * @param name      名前
     * @param contact   連絡先
     * @param address   住所
     * @return
     */
    Single<DetailResult> getLocationDetail(double latitude, double longitude, String name, String contact, String address);

    /**
     * 該当する位置が存在するかチェックする
     *
     * @param latitude  緯度
     * @param longitude 経度
     * @return
     */
    Single<Boolean> checkLocation(String latitude, String longitude);

    /**
     * 位置情報をチェックする
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> getLocationStatus();

}
