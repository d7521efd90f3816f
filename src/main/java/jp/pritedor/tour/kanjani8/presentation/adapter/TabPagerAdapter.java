/*
 * Pager adapter for walkthrough pages. Each position creates a WalkthroughFragment from the
 * WalkthroughItem at that index, and the count is the list size.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import java.util.List;

import jp.pritedor.tour.kanjani8.presentation.view.fragments.WalkthroughFragment;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.WalkthroughItem;

public final class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<WalkthroughItem> pages;

    public TabPagerAdapter(final android.support.v4.app.FragmentManager fm, final List<WalkthroughItem> pages) {
        super(fm);
        this.pages = pages;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position, so a page keeps the item it was first built with.
     */
    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
        final WalkthroughItem item = this.pages.get(position);
        return WalkthroughFragment.newInstance(item);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }
}
