package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kanjani8.data.entity.User;
import jp.pritedor.tour.kanjani8.data.entity.UserSchema;

/**
 * Stores a fresh Firebase token on the existing user. Emits true once it is stored. Emits false
 * when no user is stored or no token is available, leaving the stored instanceId unchanged.
 */
final class TokenRefreshSubscriber implements SingleOnSubscribe {
    private final UserRepositoryImpl repository;

    TokenRefreshSubscriber(UserRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        UserRepositoryImpl repo = repository;
        // 現在のユーザー情報を取得する
        User user = repo.database.selectFromUser().valueOrNull();
        if (user != null) {
            // instanceIdを取得する
            String instanceId = UserRepositoryImpl.getFirebaseToken();
            if (instanceId != null) {
                // 最新データをDBに保持
                repo.database.updateUser().where(UserSchema.INSTANCE.userIdColumn, "=", user.userId)
                        .setDeviceToken(instanceId)
                        .execute();
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        } else {
            emitter.onSuccess(false);
        }
    }
}
