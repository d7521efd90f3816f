// Stand-in for Firebase Cloud Messaging, which cannot run here: the host delivers a message by starting the service with its data as extras.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * An Intent with action com.google.firebase.MESSAGING_EVENT carries the message's data as
     * String extras; they reach onMessageReceived as RemoteMessage.getData().
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
