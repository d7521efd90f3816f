/*
 * Builds the walkthrough pager from a BannerList. It records the page count and creates a
 * TabPagerAdapter over the banners with the activity's support fragment manager. It then attaches
 * that adapter and registers a page change listener bound to the activity.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.domain.model.BannerList;
import jp.pritedor.tour.kanjani8.presentation.adapter.TabPagerAdapter;

final class WalkthroughPagesHandler implements Consumer {
    private final WalkthroughActivity activity;

    WalkthroughPagesHandler(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object message) {
        final WalkthroughActivity activity = this.activity;
        final BannerList bannerList = (BannerList) message;
        // pageCount equals the number of banners, so an empty list gives zero pages. It is set
        // before the adapter and listener, which are created from the same banners.
        activity.pageCount = bannerList.banners.size();
        activity.pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), bannerList.banners);
        activity.walkthroughBinding.pager.setAdapter(activity.pagerAdapter);
        activity.walkthroughBinding.pager.addOnPageChangeListener(new WalkthroughPageChangeListener(activity));
    }
}
