/*
 * Carries a list of walkthrough items from the domain layer to the view, keeping the caller's list
 * reference rather than a copy.
 */
package jp.pritedor.tour.kanjani8.domain.model;

import java.util.List;

import jp.pritedor.tour.kanjani8.presentation.view.fragments.WalkthroughItem;

public final class BannerList {
    public List<WalkthroughItem> banners;

    public BannerList(List<WalkthroughItem> banners) {
        this.banners = banners;
    }
}
