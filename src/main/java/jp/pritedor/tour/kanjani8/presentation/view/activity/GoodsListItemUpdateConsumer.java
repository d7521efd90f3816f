/*
 * Applies a quantity change carried by a GoodsListFragment.GoodsItem. It first reports the change
 * to the activity through updateGoodsCount. It then finds the adapter row whose title equals the
 * item's label and writes the item's position into it as the count. Top-level items are searched
 * first and redrawn through notifyItemChanged. Otherwise each category section is scanned, and a
 * bound view's view model is updated directly. Only the first matching row changes, and a label
 * that matches no row changes nothing beyond the activity call.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.databinding.ItemCategoryGoodsBinding;
import jp.pritedor.tour.kanjani8.presentation.adapter.GoodsListAdapter;
import jp.pritedor.tour.kanjani8.presentation.view.fragments.GoodsListFragment;
import jp.pritedor.tour.kanjani8.presentation.goods.GoodsInfo;

final class GoodsListItemUpdateConsumer implements Consumer {
    private final GoodsListActivity activity;

    GoodsListItemUpdateConsumer(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        GoodsListActivity activity = this.activity;
        GoodsListFragment.GoodsItem item = (GoodsListFragment.GoodsItem) obj;
        activity.updateGoodsCount(item.label, item.position);

        GoodsListAdapter adapter = activity.goodsAdapter;
        String title = item.label;
        int count = item.position;

        // Top-level item
        for (int i = 0; i < adapter.topLevelItems.size(); i++) {
            GoodsInfo entry = adapter.topLevelItems.get(i);
            // Objects.equals lets a null title match only a null label, instead of throwing.
            if (Objects.equals(entry.title, title)) {
                entry.position = count;
                adapter.notifyItemChanged(i);
                return;
            }
        }
        // Section item
        for (Integer category : adapter.goodsByCategory.keySet()) {
            List<GoodsInfo> section = adapter.goodsByCategory.get(category);
            // A section row reaches the screen through the category's cached binding list at the
            // same index, not through notifyItemChanged.
            for (int i = 0; i < section.size(); i++) {
                GoodsInfo entry = section.get(i);
                if (Objects.equals(entry.title, title)) {
                    entry.position = count;
                    if (adapter.viewHolders.containsKey(category)) {
                        List<ItemCategoryGoodsBinding> items = adapter.viewHolders.get(category).goodsItemViews;
                        // Skips the view update when fewer bindings exist than the row index
                        // needs; for example, i = 3 needs at least 4 bindings, and the GoodsInfo
                        // keeps the new count regardless.
                        if (items.size() >= i + 1) {
                            ItemCategoryGoodsBinding binding = items.get(i);
                            binding.viewModel.quantity = count;
                            binding.viewModel.notifyPropertyChanged(23);
                        }
                    }
                    return;
                }
            }
        }
    }
}
