/*
 * Load-request event wrapping a notification payload, where the chosen constructor decides the
 * visible and loaded flags and the version.
 */
package jp.pritedor.tour.kanjani8.event;

import jp.pritedor.tour.kanjani8.data.api.NotificationPayload;

public class LoadRequest implements Event {

    public NotificationPayload source;
    public boolean loaded;
    public boolean visible;
    /**
     * -1 means no version; only the constructor taking a long replaces it.
     */
    public long version = -1;

    public LoadRequest(NotificationPayload source) {

        this.visible = true;
        this.source = source;
        this.loaded = false;
    }

    /**
     * The byte only selects this overload and its value is ignored, giving invisible, not loaded,
     * version -1.
     */
    public LoadRequest(NotificationPayload source, byte abc) {
        this.visible = false;
        this.source = source;
    }

    public LoadRequest(NotificationPayload source, long version) {

        this.visible = true;
        this.source = source;
        this.loaded = true;
        this.version = version;
    }
}
