// Stand-in for Firebase Cloud Messaging, which cannot run here: the device token is a random UUID made on this device and kept for the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            newToken();
        }
        return token;
    }

    synchronized void newToken() {
        token = UUID.randomUUID().toString();
    }
}
