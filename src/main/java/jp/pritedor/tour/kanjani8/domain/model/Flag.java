/*
 * Holds one mutable boolean as a single object.
 */
package jp.pritedor.tour.kanjani8.domain.model;

public final class Flag {
    public boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
