/*
 * Predicate for populate that keeps a product only when some entry in goods has a label equal to
 * the product's id; other products are left out of the shown list.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Predicate;

import java.util.List;

import jp.pritedor.tour.kanjani8.data.entity.Goods;

final class ItemFilter implements Predicate {
	private final GoodsListFragment fragment;
	private final List goods;

	ItemFilter(final GoodsListFragment listFragment, final List goods) {
		this.fragment = listFragment;
		this.goods = goods;
	}

	public final boolean test(final Object it) {
		return GoodsListFragment.findByCode(this.goods, ((Goods) it).id) != null;
	}
}
