package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.Single;
import jp.pritedor.tour.kanjani8.data.api.CreditCardResponse;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;

/**
 * 設定リポジトリ
 */
public interface SettingsRepository extends BaseRepository2 {

    /**
     * アプリ設定を取得
     *
     * @return
     */
    Single<CardDefinitions.ResultCode> getSettings();

    /**
     * クレジットカード情報を取得
     *
     * @param context コンテキスト
     * @return
     */
    Single<CreditCardResponse.CreditCardInfo> getCreditCardInfo(CardDefinitions.CallerScreen context);

    /**
     * Boolean値を設定する
     */
    void setSettingFlag(boolean flag);

    /**
     * 初回起動か判定する
     *
     * @return
     */
    boolean isFirstLaunch();

    /**
     * 設定値を初期化
     */
    void clearSettings();

    /**
     * ログイン済みチェック
     *
     * @return
     */
    boolean isLoggedIn();

    /**
     * ユーザートークン取得
     *
     * @return
     */
    Single<String> getUserToken();

    /**
     * バージョンコードを取得
     *
     * @return
     */
    int getVersionCode();

    /**
     * 最終更新日を取得
     *
     * @return
     */
    long getLastUpdated();

    /**
     * ユーザー情報を取得
     *
     * @return
     */
    CreditCardResponse.CreditCardInfo getUserInfo();

    /**
     * 設定情報を取得
     *
     * @param key
     * @return
     */
    Single<CardDefinitions.ResultCode> getSettingByKey(String key);

    /**
     * Long値を設定する
     */
    void setSettingLong(long value);

    /**
     * Int値を設定する
     */
    void setSettingInt(int value);

    /**
     * テキスト値を取得
     *
     * @return
     */
    Single<String> getSettingText();

    /**
     * Unlike isFirstLaunch and isLoggedIn, which return a plain boolean, this check returns
     * Single<Boolean>, as getSettingText does, so a caller gets the Single rather than the Boolean itself.
     */
    Single<Boolean> isSettingEnabled();
}
