/*
 * Pager adapter that builds one ImageFragment for each GoodsItem from its name, stock flag and
 * type. The page count equals the list size.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import java.util.ArrayList;

import jp.pritedor.tour.kanjani8.presentation.goods.GoodsItem;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragment;

public final class SectionPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private ArrayList<GoodsItem> items;
    /**
     * True until getItem creates its first fragment. FragmentStatePagerAdapter may destroy and
     * re-create pages, so only the first creation in this adapter's life is animated, and a
     * re-created first page is not.
     */
    private boolean firstLoad;

    public SectionPagerAdapter(final android.support.v4.app.FragmentManager fm, final ArrayList<GoodsItem> items) {
        super(fm);
        this.items = items;
        this.firstLoad = true;
    }

    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
        final GoodsItem item = this.items.get(position);
        final ImageFragment fragment = ImageFragment.newInstance(item.name, item.inStock, item.type);
        // Only the first page created gets the animation
        fragment.animated = this.firstLoad;
        // Cleared after the first call so every later page is built with animated set to false.
        if (this.firstLoad) {
            this.firstLoad = false;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }
}
