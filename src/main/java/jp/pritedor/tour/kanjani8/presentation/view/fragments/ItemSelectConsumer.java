/*
 * Forwards each quantity change from an item presenter to the fragment. It emits a GoodsItem built
 * from the change's count and message into selections, then has the cart presenter recompute the
 * total count and price.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;

final class ItemSelectConsumer implements Consumer {
	private final GoodsListFragment fragment;

	ItemSelectConsumer(final GoodsListFragment listFragment) {
		this.fragment = listFragment;
	}

	public final void accept(final Object o) {
		StampCardPresenter.CountChange change = (StampCardPresenter.CountChange) o;
		GoodsListFragment fragment = this.fragment;
		fragment.selections.onNext(fragment.new GoodsItem(change.count, change.message));
		fragment = this.fragment;
		fragment.viewModel.calculateTotalCount();
		fragment = this.fragment;
		fragment.viewModel.calculateTotalPrice();
	}
}
