/*
 * Pairs one memo with its list of bookmarks, keeping both references as passed in.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Memo;

public final class ShopBundle {
    public Memo shop;
    public List<Bookmark> venues;

    public ShopBundle(Memo shop, List<Bookmark> venues) {
        this.shop = shop;
        this.venues = venues;
    }
}
