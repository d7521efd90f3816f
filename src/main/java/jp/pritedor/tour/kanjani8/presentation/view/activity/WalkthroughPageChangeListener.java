/*
 * Marks the walkthrough as loaded only while its last page is selected and raises a property
 * change so bound views update; with pageCount 4, position 3 sets it true and positions 0 to 2 set
 * it false.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.support.v4.view.ViewPager;

final class WalkthroughPageChangeListener implements ViewPager.OnPageChangeListener {
	final WalkthroughActivity activity;
	
	WalkthroughPageChangeListener(WalkthroughActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { 
	}

	@Override
	public final void onPageSelected(int position) {
		activity.walkthroughViewModel.loaded = position == activity.pageCount - 1;
		activity.walkthroughViewModel.notifyPropertyChanged(9);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
