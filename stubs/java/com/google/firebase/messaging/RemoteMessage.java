// Stand-in for Firebase Cloud Messaging, which cannot run here: a delivered message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    /**
     * Every entry of the bundle becomes a data entry, its value as a String.
     */
    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                data.put(key, String.valueOf(bundle.get(key)));
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
