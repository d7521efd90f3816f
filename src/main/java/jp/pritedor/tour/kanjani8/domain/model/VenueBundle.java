/*
 * Bundles venues, tickets and a boxed enabled flag, so that flag may be null.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Goods;

public final class VenueBundle {
    public List<Bookmark> venues;
    public List<Goods> tickets;
    public Boolean enabled;

    public VenueBundle(List<Bookmark> venues, List<Goods> tickets, Boolean enabled) {
        this.venues = venues;
        this.tickets = tickets;
        this.enabled = enabled;
    }
}
