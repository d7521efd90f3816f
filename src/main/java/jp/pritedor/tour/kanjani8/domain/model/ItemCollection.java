/*
 * Bundles a stage header, a list of sales dates and a hasNext flag, as one page of a paged listing
 * would.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;

public final class ItemCollection {
    public ConcertStage header;
    public List<GoodsSalesDate> items;
    public boolean hasNext;

    /**
     * The argument order is hasNext, then header, then items.
     */
    public ItemCollection(boolean hasNext, ConcertStage header, List<GoodsSalesDate> items) {
        this.hasNext = hasNext;
        this.header = header;
        this.items = items;
    }

}
