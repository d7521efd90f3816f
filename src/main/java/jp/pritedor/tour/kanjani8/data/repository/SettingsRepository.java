package jp.pritedor.tour.kanjani8.data.repository;

import io.reactivex.g;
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
    g<CardDefinitions.ResultCode> getSettings();

    /**
     * クレジットカード情報を取得
     *
     * @param context コンテキスト
     * @return
     */
    g<CreditCardResponse.CreditCardInfo> getCreditCardInfo(CardDefinitions.CallerScreen context);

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
    g<String> getUserToken();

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
    g<CardDefinitions.ResultCode> getSettingByKey(String key);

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
    g<String> getSettingText();

    /**
     * Unlike isFirstLaunch and isLoggedIn, which return a plain boolean, this check returns
     * g<Boolean>, as getSettingText does, so a caller gets the g rather than the Boolean itself.
     */
    g<Boolean> isSettingEnabled();
}
