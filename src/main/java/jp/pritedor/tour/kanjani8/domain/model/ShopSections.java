/*
 * Groups sales dates into sections by venue under a stage header, with a hasNext flag for more
 * pages.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.ConcertStage;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesVenue;

public final class ShopSections {
    public ConcertStage header;
    public boolean hasNext;
    public List<ShopSection> sections;

    /**
     * The argument order is hasNext, then header, then sections.
     */
    public ShopSections(boolean hasNext, ConcertStage header, List<ShopSection> sections) {
        this.hasNext = hasNext;
        this.header = header;
        this.sections = sections;
    }

    /**
     * One venue profile followed by the sales dates listed beneath it.
     */
    public static final class ShopSection {
        public GoodsSalesVenue profile;
        public List<GoodsSalesDate> items;

        public ShopSection(GoodsSalesVenue profile, List<GoodsSalesDate> items) {
            this.profile = profile;
            this.items = items;
        }
    }
}
