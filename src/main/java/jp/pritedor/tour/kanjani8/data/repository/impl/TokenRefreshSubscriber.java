package jp.pritedor.tour.kanjani8.data.repository.impl;

import io.reactivex.h;
import io.reactivex.j;

import jp.pritedor.tour.kanjani8.data.entity.User;

/**
 * Stores a fresh Firebase token on the existing user. Emits true once it is stored. Emits false
 * when no token is available, leaving the stored instanceId unchanged.
 */
final class TokenRefreshSubscriber implements j {
    private final UserRepositoryImpl repository;

    TokenRefreshSubscriber(UserRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void a(h emitter) {
        UserRepositoryImpl repo = repository;
        // 現在のユーザー情報を取得する
        User user = repo.database.selectFromUser().j();
        if (user != null) {
            // instanceIdを取得する
            String instanceId = UserRepositoryImpl.getFirebaseToken();
            if (instanceId != null) {
                // 最新データをDBに保持
                repo.database.updateUser().idEq(user.id)
                        .instanceId(instanceId)
                        .a();
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        }
    }
}
