// Stand-in for the Orma runtime (com.github.gfx.android.orma), which no registry serves; written from its callers in this app.
package com.github.gfx.android.orma.migration;

import android.util.Log;

/** Told of each statement a migration runs. */
public interface TraceListener {

    TraceListener EMPTY = message -> {
    };

    TraceListener LOGCAT = message -> Log.i("Orma", message);

    void onTrace(String message);
}
