/*
 * Runs the app's update check as the body of an RxJava Single. It posts the user to the server,
 * compares the returned update dates with the locally stored AppInformation, and emits a
 * SessionResult whose boolean fields mark which data sets are outdated. On a successful reply it
 * also stores the smartArEnabled value in shared preferences, resyncs the dictionary table in a
 * transaction, and then runs the deferred cleanup transaction.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.AppInformation;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;

final class VersionCheckSubscriber implements SingleOnSubscribe {
    private final UserRepositoryImpl repository;
    private final User user;

    VersionCheckSubscriber(UserRepositoryImpl repository, User user) {
        this.repository = repository;
        this.user = user;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        UserRepositoryImpl repo = repository;
        User user = this.user;
        try {
            // アプリのバージョン情報をサーバーから取得する
            ApiResult<UpdateCheckResponse> res = repo.requestUpdateInformation(user);
            // A failed or empty reply still runs the cleanup transaction, and then emits the
            // server status with null data rather than an error.
            if (res.status == CardDefinitions.ResultCode.Success && res.data != null) {
                UpdateCheckResponse serverInfo = res.data;
                SessionResult result = new SessionResult(CardDefinitions.ResultCode.Success, serverInfo);

                // アプリのバージョン情報をローカルから取得する
                AppInformation localInfo = repo.database.selectFromAppInformation().valueOrNull();
                // Each flag below is true when the local date is older than the server's. Example:
                // a local goodsUpdateDate of 100 against a server value of 120 sets isLoaded even
                // if the other four pairs are equal.
                if (localInfo != null) {
                    // アプリバージョンチェック
                    result.hasError = localInfo.appVersionUpdateDate < serverInfo.appVersionUpdateDate;
                    // QAデータ更新チェック
                    if (UserRepositoryImpl.fileExists(ResourceStrings.faqFileName)) {
                        // When the FAQ file is missing, isEmpty is set to true whatever the dates
                        // say.
                        result.isEmpty = localInfo.qaUpdateDate < serverInfo.qaUpdateDate;
                    } else {
                        result.isEmpty = true;
                        String msg = "Resource[" + ResourceStrings.faqFileName + "]";
                    }
                    // コンサート・グッズ・カテゴリー・販売スケジュール・販売会場関連
                    result.isLoaded =
                            localInfo.categoryUpdateDate < serverInfo.categoryUpdateDate
                                    || localInfo.concertUpdateDate < serverInfo.concertUpdateDate
                                    || localInfo.goodsUpdateDate < serverInfo.goodsUpdateDate
                                    || localInfo.salesUpdateDate < serverInfo.salesScheduleUpdateDate
                                    || localInfo.salesVenueUpdateDate < serverInfo.salesVenueUpdateDate;
                    // 告知データ更新チェック
                    result.isRefreshing = localInfo.informationUpdateDate < serverInfo.informationUpdateDate;
                    // 手引データ更新チェック
                    if (UserRepositoryImpl.fileExists(ResourceStrings.manualFileName)) {
                        // When the manual file is missing, isCached is set to true whatever the
                        // dates say.
                        result.isCached = localInfo.manualUpdateDate < serverInfo.manualUpdateDate;
                    } else {
                        result.isCached = true;
                        String msg = "Resource[" + ResourceStrings.manualFileName + "]";
                    }
                } else {
                    // With no stored AppInformation row, every flag is set, so all data counts as
                    // outdated.
                    result.hasError = true;
                    result.isEmpty = true;
                    result.isLoaded = true;
                    result.isRefreshing = true;
                    result.isCached = true;
                }

                // SmartARの有効・無効を切り替えるグローバルフラグを設定する
                boolean smartArEnableFlag = serverInfo.smartArEnabled;
                // This is stored in the same preferences file as the time-lag flag written during
                // the request.
                GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE).edit().putBoolean("show_smart_ar_key", smartArEnableFlag).apply();

                // 辞書用データ更新
                List<UpdateCheckResponse.ContentItem> contents = serverInfo.contents;

                // 未使用ファイル削除
                // 辞書用データ更新
                repo.database.transactionSync(new DictionarySyncTask(repo, contents));
                // Both transactions run synchronously, so the dictionary sync has finished before
                // the cleanup starts, and both finish before onSuccess.
                repo.runDeferredTransaction();

                // 結果を返す
                emitter.onSuccess(result);
            } else {
                repo.runDeferredTransaction();
                // The failure status from the reply is passed on unchanged, so callers can tell an
                // error reply from an exception.
                SessionResult result = new SessionResult(res.status, null);
                emitter.onSuccess(result);
            }
        } catch (Exception e) {
            // A disposed emitter has no downstream, so the exception is dropped.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
