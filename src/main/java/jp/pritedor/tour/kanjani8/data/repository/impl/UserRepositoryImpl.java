/*
 * User repository: the three interface methods wrap subscribers in Single.create, and those
 * subscribers call back into this class for the update-check request, the Firebase token and the
 * file helpers, sharing its database field. The static initialized flag is set by clearCart and
 * polled by UserInitSubscriber before a new user is created, so calling clearCart first lets user
 * creation go ahead without waiting. requestUpdateInformation also stores in shared preferences
 * whether the device clock differs from the server's Date header by more than five minutes.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.api.ApiResult;
import jp.pritedor.tour.kanjani8.data.api.DeviceRegistrationRequest;
import jp.pritedor.tour.kanjani8.data.api.EmptyResponse;
import jp.pritedor.tour.kanjani8.data.api.UpdateCheckResponse;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.repository.CartRepository;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;
import jp.pritedor.tour.kanjani8.domain.model.SessionResult;
import jp.pritedor.tour.kanjani8.usecase.ResourceManager;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

import retrofit2.Response;

/**
 * ユーザー情報周辺のデータアクセスクラス.
 */
public final class UserRepositoryImpl implements CartRepository {

    /** データ操作 */
    OrmaDatabase database;

    /** 通信 */
    private ApiInterface api;

    /** 初期化完了フラグ */
    static boolean initialized = false;

    /** Disposable一括管理 */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * コンストラクタ
     */
    public UserRepositoryImpl(OrmaDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public Single<Boolean> isCartEmpty() {
        // Emits true only after a fresh Firebase token is stored on the existing user.
        return Single.create(new TokenRefreshSubscriber(this));
    }

    @Override
    public Single<SessionResult> addToCart(User parameter) {
        // The given user is sent in the update check, and the reply is compared with the local
        // AppInformation.
        return Single.create(new VersionCheckSubscriber(this, parameter));
    }

    @Override
    public Single<ProductResult> getCartByFlag(boolean clearFlag) {
        // clearFlag forces a device-token refresh for an existing user.
        return Single.create(new UserInitSubscriber(this, clearFlag));
    }

    /**
     * ユーザ情報登録・更新情報チェック
     *
     * @param user ユーザ情報
     * @return APIレスポンス
     */
    final ApiResult<UpdateCheckResponse> requestUpdateInformation(User user) {
        // execute blocks the calling thread. Status codes other than 200, 400 and 500 leave result
        // null.
        ApiResult<UpdateCheckResponse> result = null;
        try {
            // リクエスト情報を作成
            DeviceRegistrationRequest request = new DeviceRegistrationRequest(user);
            String postData = new Gson().toJson(request);

            // リクエストを送信
            Response<String> res = api.getUpdateInformation(postData).execute();

            // 時刻のずれをチェック
            GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE).edit().putBoolean("occurrence_time_lag_key", isClockSkewed(res)).apply();

            // デバッグ
            String str = res.body();

            // 結果を返す
            switch (res.code()) {
                // A 200 reply is parsed into UpdateCheckResponse. 400 and 500 parse the error body
                // into an EmptyResponse, as parseResponse does in LocationRepositoryImpl.
                case 200:
                    // 200 Success
                    UpdateCheckResponse data = new Gson().fromJson(res.body(), UpdateCheckResponse.class);
                    result = new ApiResult<>(res.code(), null, data);
                    break;
                case 400:
                    // 400 Bad Request
                case 500:
                    // 500 Internal Server Error
                    EmptyResponse error = new Gson().fromJson(res.errorBody().charStream(), EmptyResponse.class);
                    result = new ApiResult<>(res.code(), error, null);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = new ApiResult<>(ex);
            // After a failure the time-lag flag is reset to false, since no server time was
            // obtained.
            GoodsApplication.getInstance().getSharedPreferences("devil_passport", Context.MODE_PRIVATE).edit().putBoolean("occurrence_time_lag_key", false).apply();
        }

        return result;
    }

    /**
     * Compares the HTTP Date header, parsed in UTC, with the device clock. Example: a header six
     * minutes behind the device gives a difference of 360000 ms, which is over the 300000 ms
     * limit, so the result is true. A missing, empty or unparsable header gives false.
     */
    private static boolean isClockSkewed(Response<String> res) {
        boolean result = false;
        String date = res.headers().get("date");
        if (date != null && !date.isEmpty()) {
            // Locale.US keeps English day and month names parseable on devices whose default
            // locale is different.
            SimpleDateFormat rfc822dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            rfc822dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            long currentTime = System.currentTimeMillis();
            Date serverDate;
            try {
                serverDate = rfc822dateFormat.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }

            // Both directions count, device ahead or behind. A gap of exactly five minutes is not
            // treated as skewed.
            if ((serverDate != null && currentTime - serverDate.getTime() > 5 * 60 * 1000) || (serverDate != null && serverDate.getTime() - currentTime > 5 * 60 * 1000)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 初期化処理
     */
    @Override
    public void clearCart() {
        // The flag is static, so setting it through any instance releases the wait in
        // UserInitSubscriber.
        initialized = true;
    }

    /**
     * ファイルが存在しているかチェックする
     *
     * @param path パス
     * @return 存在しているか
     */
    static boolean fileExists(String path) {
        // The name is resolved through ResourceManager before the existence check, so callers pass
        // the unresolved resource name.
        path = ResourceManager.resolveUrl(path);
        File file = new File(path);
        return file.exists();
    }

    /**
     * ファイル削除
     *
     * @param url　ファイル名
     */
    static void deleteFile(String url) {
        try {
            // The URL is reduced to a file name and then resolved to a path. Any exception is
            // swallowed, so one failed deletion does not stop the caller's loop over stale
            // entries.
            String filePath = ResourceUtil.getFileName(url);
            filePath = ResourceManager.resolveUrl(filePath);
            File deleteFile = new File(filePath);
            ResourceUtil.deleteFile(deleteFile);
        } catch (Exception ex) {
            // 何もしない
        }
    }

    /**
     * Firebaseトークンの取得
     *
     * @return Firebaseトークン
     */
    static String getFirebaseToken() {
        // Get updated InstanceID token.
        // Returns null when no token is available yet. Callers treat null as no connectivity.
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Runs ExpiredEntryCleanup synchronously inside a database transaction with a new empty list.
     * VersionCheckSubscriber calls it in both its success and failure branches.
     */
    final void runDeferredTransaction() {
        final ArrayList cachedEntries = new ArrayList<>();
        database.transactionSync(new ExpiredEntryCleanup(this, cachedEntries));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * ユーザー作成結果
     */
    static final class UserResult {
        /**
         * UserInitSubscriber builds this with a null user whenever the status is not Success.
         */
        CardDefinitions.ResultCode status;
        User user;

        public UserResult(CardDefinitions.ResultCode status, User user) {
            this.status = status;
            this.user = user;
        }
    }
}
