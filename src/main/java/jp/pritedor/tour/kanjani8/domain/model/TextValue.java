/*
 * Holds a text value with an optional timestamp.
 */
package jp.pritedor.tour.kanjani8.domain.model;

public final class TextValue {
    public String text;
    public long timestamp;

    /**
     * Leaves timestamp at 0.
     */
    public TextValue(String text) {
        this.text = text;
    }

    public TextValue(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
