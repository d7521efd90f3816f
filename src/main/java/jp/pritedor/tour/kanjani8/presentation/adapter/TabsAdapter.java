/*
 * Pager adapter with one page per title, each an ImageFragment2 built from its title and the
 * shared tabs flag.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import jp.pritedor.tour.kanjani8.presentation.view.fragments.ImageFragment2;

/**
 * Being state-based, it may destroy pages that scroll away, keeping only their saved state, and
 * calls getItem again to rebuild them.
 */
public final class TabsAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private boolean tabsEnabled;
    private List<String> titles;

    public TabsAdapter(FragmentManager fragmentManager, List<String> titles, boolean useTabs) {
        super(fragmentManager);
        this.titles = titles;
        this.tabsEnabled = useTabs;
    }

    @Override
    public final Fragment getItem(int position) {
        // Creates a new fragment on each call; position must lie within titles.
        return ImageFragment2.newInstance(titles.get(position), tabsEnabled);
    }

    @Override
    public final int getCount() {
        return titles.size();
    }
}
