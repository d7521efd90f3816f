/*
 * Holds a list of named entries plus a hasNext flag, so one page of entries travels with the news
 * of further pages.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Dictionary;

public final class ItemList {
    public boolean hasNext;
    public List<NamedEntry> entries;

    public ItemList(boolean hasNext, List<NamedEntry> entries) {
        this.hasNext = hasNext;
        this.entries = entries;
    }

    /**
     * A name with a selection flag and an optional dictionary entry.
     */
    public static final class NamedEntry {
        public String name;
        public boolean selected;
        public Dictionary detail;

        /**
         * Both constructors set selected to true; this one leaves detail null.
         */
        public NamedEntry(String name) {
            this.name = name;
            this.selected = true;
        }

        public NamedEntry(String name, Dictionary detail) {
            this.name = name;
            this.selected = true;
            this.detail = detail;
        }
    }
}
