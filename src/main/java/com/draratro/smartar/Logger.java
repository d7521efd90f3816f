/*
 * Sends debug messages to Android's log under the ARCamera tag.
 */
package com.draratro.smartar;

import android.util.Log;

final class Logger {
    static void log(String message) {
        Log.d("ARCamera", message);
    }
}
