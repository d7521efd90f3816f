/*
 * Shows the walkthrough pages in a view pager with dot tabs, then moves on to TopActivity. The
 * pages are built by WalkthroughPagesOnSubscribe off the main thread and handed to
 * WalkthroughPagesHandler, while the start button goes through WalkthroughNextClickListener.
 * goToNextPage and the page listener both depend on pageCount.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ActivityWalkthroughBinding;
import jp.pritedor.tour.kanjani8.presentation.adapter.TabPagerAdapter;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughPagesOnSubscribe;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.screen.WalkthroughViewModel;

public class WalkthroughActivity extends BaseActivity2 {
	@Inject
    WalkthroughViewModel walkthroughViewModel;
	ActivityWalkthroughBinding walkthroughBinding;

	TabPagerAdapter pagerAdapter;
	int pageCount;
	
	/**
	 * Finishes after every launch, so the walkthrough is not left behind the started activity.
	 */
	@Override
	protected void startActivity(Class<? extends AppCompatActivity> activityCls) {
		super.startActivity(activityCls);
		finish();
	}
	
	/**
	 * Advances one page until the last one, then launches TopActivity. Example: with pageCount 3,
	 * pages 0 and 1 advance and page 2 launches; with pageCount 0 the first call launches.
	 */
	final void goToNextPage() {
		int currentTab = walkthroughBinding.pager.getCurrentItem();
		if (currentTab < pageCount - 1) {
			walkthroughBinding.pager.setCurrentItem(++currentTab);
        } else {
        	startActivity(TopActivity.class);
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		walkthroughBinding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);
		GoodsApplication.getInstance().component.inject(this);
		subscriptions.add(walkthroughViewModel);
		walkthroughBinding.setViewModel(walkthroughViewModel);
		
		walkthroughBinding.tabDots.setupWithViewPager(walkthroughBinding.pager);
		subscriptions.add(Single
				.create(new WalkthroughPagesOnSubscribe(walkthroughViewModel))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new WalkthroughPagesHandler(this)));
		
		walkthroughBinding.startButton.setOnClickListener(new WalkthroughNextClickListener(this));
	}
}
