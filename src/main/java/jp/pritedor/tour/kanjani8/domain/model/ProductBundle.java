/*
 * Bundles a list of navigation cards with a title string so both reach the view together.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;

public final class ProductBundle {
    public List<NavigationItem> cards;
    public String title;

    public ProductBundle(List<NavigationItem> cards, String title) {
        this.cards = cards;
        this.title = title;
    }
}
