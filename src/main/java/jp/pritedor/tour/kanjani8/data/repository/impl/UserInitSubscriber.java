/*
 * Loads or creates the local user record and adds device details, as the body of an RxJava Single
 * that emits a ProductResult. With no stored user, it waits briefly for initialization, requires a
 * Firebase token and inserts a new user. With a stored user, it may refresh the device token. The
 * app version, OS, model and Android ID are then set on the returned object only and are not
 * written to the table.
 */
package jp.pritedor.tour.kanjani8.data.repository.impl;

import android.os.Build;
import android.provider.Settings;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Random;
import java.util.UUID;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.entity.UserSchema;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.domain.model.ProductResult;

final class UserInitSubscriber implements SingleOnSubscribe {
    private final UserRepositoryImpl repository;
    private final boolean forceRefresh;

    UserInitSubscriber(UserRepositoryImpl repository, boolean forceRefresh) {
        this.repository = repository;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        UserRepositoryImpl repo = repository;
        boolean forceRefresh = this.forceRefresh;
        CardDefinitions.ResultCode resultCode = CardDefinitions.ResultCode.Success;
        try {
            // 現在のユーザー情報を取得する
            User user = repo.database.selectFromUser().valueOrNull();
            // Only this branch can change resultCode, so a stored user always reaches the Success
            // path below.
            if (user == null) {
                // ユーザーが存在しない場合は、初期化完了を最大5秒待つ
                long start = System.currentTimeMillis();
                // This loop spins on UserRepositoryImpl.initialized, which clearCart sets, for at
                // most 5000 ms. It moves on when the time is up whether or not the flag was set.
                while (!UserRepositoryImpl.initialized && System.currentTimeMillis() - start <= 1000 * 5) {
                }
                // instanceIdを取得してみる
                String instanceId = UserRepositoryImpl.getFirebaseToken();

                // 新規ユーザー情報を作成する
                User newUser = null;
                // A missing token is treated as no connectivity: no user is created, and
                // NoInternetError is emitted with null data.
                if (instanceId == null) {
                    resultCode = CardDefinitions.ResultCode.NoInternetError;
                }
                if (resultCode == CardDefinitions.ResultCode.Success) {
                    newUser = new User();
                    // The id is a random UUID, a hyphen and a number from 0 to 999 padded to three
                    // digits (for example 7 becomes "007"), giving a 40-character string.
                    newUser.userId = UUID.randomUUID().toString() + "-" + String.format("%03d", new Random().nextInt(1000));
                    newUser.deviceToken = instanceId;
                    newUser.isCheckIn = false;
                    newUser.checkInSalesVenueId = null;
                    newUser.checkInSaleScheduleId = null;

                    // DBに登録
                    repo.database.insertIntoUser(newUser);
                }

                // 結果
                UserRepositoryImpl.UserResult result = new UserRepositoryImpl.UserResult(resultCode, newUser);
                // The outcome goes through UserResult so the shared code below finds the new user
                // in user, or null on failure.
                resultCode = result.status;
                user = result.user;
            } else if (forceRefresh || user.deviceToken == null || user.deviceToken.isEmpty()) {
                // instanceIdを取得する
                String newInstanceId = UserRepositoryImpl.getFirebaseToken();
                // 更新結果は返却する結果には反映されない
                CardDefinitions.ResultCode refreshResult;
                // A refresh runs when it is forced or when the stored token is null or empty. Its
                // outcome is not reported: a failed refresh still leads to Success with the stored
                // user. The in-memory user keeps its old deviceToken even after the row is
                // updated.
                if (newInstanceId != null) {
                    // 最新データをDBに保持
                    repo.database.updateUser().where(UserSchema.INSTANCE.userIdColumn, "=", user.userId)
                            .setDeviceToken(newInstanceId)
                            .execute();
                    refreshResult = CardDefinitions.ResultCode.Success;
                } else {
                    refreshResult = CardDefinitions.ResultCode.NoInternetError;
                }
            }

            // This path is reached only with a non-null user, either the stored one or the one
            // just inserted.
            if (resultCode == CardDefinitions.ResultCode.Success) {
                // versionをセットする
                user.appVersion = "1.3.06.07010".length() > 5 ? "1.3.06.07010".substring(0, 6) : "1.3.06.07010";
                // OSをセットする
                user.osVersion = "Android" + Build.VERSION.RELEASE;
                user.deviceName = Build.MODEL;
                // deviceIdをセットする
                user.deviceId = Settings.Secure.getString(GoodsApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

                // 成功
                ProductResult result = new ProductResult(CardDefinitions.ResultCode.Success, user);
                emitter.onSuccess(result);
            } else {
                // 失敗
                emitter.onSuccess(new ProductResult(resultCode, null));
            }
        } catch (Exception e) {
            // A disposed emitter has no downstream, so the exception is dropped.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
