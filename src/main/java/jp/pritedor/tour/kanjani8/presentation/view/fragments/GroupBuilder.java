/*
 * Turns each product from populate's sorted, filtered stream into presenters appended to a shared
 * results list. Before the first product of each category that has a profile in goods, it adds a
 * header presenter.
 */
package jp.pritedor.tour.kanjani8.presentation.view.fragments;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;

final class GroupBuilder implements Consumer {
	private final GoodsListFragment fragment;
	private final List goods;
	private final Map seen;
	private final List selected;
	private final List results;

	GroupBuilder(final GoodsListFragment listFragment, final List goods, final Map seen, final List selected, final List results) {
		this.fragment = listFragment;
		this.goods = goods;
		this.seen = seen;
		this.selected = selected;
		this.results = results;
	}

	public final void accept(final Object o) {
		GoodsListFragment fragment = this.fragment;
		List goods = this.goods;
		Map seen = this.seen;
		List selected = this.selected;
		List results = this.results;
		Goods item = (Goods) o;
		StampCardPresenter presenter = new StampCardPresenter();
		// Products with an empty category id, or with no profile titled by that id, get no header
		// and are not finished. Example: X1 and X2 in category X with a profile, then Y1 in an
		// unknown category, yield header X, X1, X2, Y1.
		if (!AppUtils.isNullOrEmpty(item.goodsCategoryId)) {
			if (GoodsListFragment.findByKey(goods, item.goodsCategoryId) != null) {
				// A header entry is added the first time a group appears
				if (!seen.containsKey(item.goodsCategoryId)) {
					seen.put(item.goodsCategoryId, GoodsListFragment.findByCode(selected, item.id));
					StampCardPresenter first = new StampCardPresenter();
					first.setProfile(GoodsListFragment.findByKey(goods, item.goodsCategoryId));
					results.add(first);
				}
				presenter.finish();
			}
		}

		presenter.select(GoodsListFragment.findByCode(selected, item.id), item);
		// Every quantity change of this item goes to ItemSelectConsumer.
		presenter.countChanges.subscribe(new ItemSelectConsumer(fragment));
		results.add(presenter);
	}
}
