// Stand-in for Firebase Cloud Messaging, which cannot run here: the host refreshes the token by starting the service.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    /**
     * An Intent with action com.google.firebase.INSTANCE_ID_EVENT gives the device a new token and
     * then calls onTokenRefresh.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().newToken();
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
