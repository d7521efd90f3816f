/*
 * Marks one Goods, chosen by the item id captured at construction, as flagged and pushes that
 * change to the list; the emitted value itself is never read. The Goods is found in the activity's
 * goodsList with isGoodsKey. The adapter row whose title equals that Goods id is then sought,
 * first among top-level items and then across category sections, and the flag is copied there.
 * Finally the list fragment is repopulated from the activity's selection, categories and goods.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.databinding.ItemCategoryGoodsBinding;
import jp.pritedor.tour.kanjani8.presentation.adapter.GoodsListAdapter;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsInfo;

final class GoodsListSelectionConsumer implements Consumer {
    private final GoodsListActivity activity;
    private final String itemId;

    GoodsListSelectionConsumer(GoodsListActivity activity, String itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        String id = this.itemId;

        Goods entity = (Goods) Flowable.fromArray(activity.goodsList.toArray(new Goods[0]))
                .filter(c -> GoodsListActivity.isGoodsKey(id, c))
                .blockingFirst(null);
        if (entity != null) {
            entity.flagged = true;

            GoodsListAdapter adapter = activity.goodsAdapter;
            String title = entity.id;

            // updated stops the search at the first matching row, so the section scan runs only
            // when no top-level row matched.
            boolean updated = false;
            for (int i = 0; i < adapter.topLevelItems.size(); i++) {
                GoodsInfo entry = adapter.topLevelItems.get(i);
                if (Objects.equals(entry.title, title)) {
                    entry.flagged = entity.flagged;
                    // The row's index in topLevelItems is used as its adapter position for the
                    // redraw.
                    adapter.notifyItemChanged(i);
                    updated = true;
                    break;
                }
            }

            if (!updated) {
                for (Integer category : adapter.goodsByCategory.keySet()) {
                    List<GoodsInfo> section = adapter.goodsByCategory.get(category);
                    for (int i = 0; i < section.size(); i++) {
                        GoodsInfo entry = section.get(i);
                        if (Objects.equals(entry.title, title)) {
                            entry.flagged = entity.flagged;
                            if (adapter.viewHolders.containsKey(category)) {
                                List<ItemCategoryGoodsBinding> items = adapter.viewHolders.get(category).goodsItemViews;
                                // The binding is touched only if the cached list reaches index i;
                                // for example, row 2 needs at least 3 bindings, or else only the
                                // GoodsInfo flag changes.
                                if (items.size() >= i + 1) {
                                    ItemCategoryGoodsBinding binding = items.get(i);
                                    binding.viewModel.notifyPropertyChanged(46);
                                }
                            }
                            updated = true;
                            break;
                        }
                    }
                    // The inner break leaves only the row loop, so this check is what ends the
                    // category loop after a match.
                    if (updated)
                        break;
                }
            }

            // Runs after every successful Goods lookup, even when no adapter row matched its id.
            activity.listFragment.populate(activity.selectedGoods, activity.goodsCategoryList, activity.goodsList);
        }
    }
}
