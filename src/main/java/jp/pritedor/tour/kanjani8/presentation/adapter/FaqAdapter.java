/*
 * Displays an FAQ list flattened from a CategoryList. Each category adds one row with its name,
 * followed by one row for each content, carrying its title and page. A row's view type is the mode
 * of its KeywordFilter: 1 selects the FAQ item layout and any other value selects the category
 * layout. onCreateViewHolder and onBindViewHolder must agree on this split for their casts to
 * hold. Binding also sets margins that depend on position.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.CategoryList;
import jp.pritedor.tour.kanjani8.databinding.FaqCategoryItemBinding;
import jp.pritedor.tour.kanjani8.databinding.ItemFaqBinding;
import jp.pritedor.tour.kanjani8.presentation.goods.KeywordFilter;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Category and content rows interleaved in source order, and the list indices are the adapter
     * positions.
     */
    private List<KeywordFilter> items;

    public FaqAdapter(final CategoryList categoryFaq) {
        this.items = new ArrayList<>();
        for (final CategoryList.Category category : categoryFaq.categories) {
            this.items.add(new KeywordFilter(category.categoryName));
            for (final CategoryList.Content content : category.contents) {
                this.items.add(new KeywordFilter(content.title, content.page));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The type comes straight from the row's mode, so mode values and the branches in the
        // other methods must match.
        return this.items.get(position).mode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int type = this.getItemViewType(position);
        if (type == 1) {
            final FaqHolder viewHolder = (FaqHolder) holder;
            if (viewHolder != null) {
                final KeywordFilter item = this.items.get(position);
                viewHolder.binding.setItem(item);
                // Both branches set a margin because holders are recycled, and a holder once bound
                // last would otherwise keep the last-item margin. For category A with two contents
                // and B with one, the rows are A, a1, a2, B, b1, and only b1 at position 4 gets
                // the last-item margin.
                if(position == this.items.size()-1){
                    viewHolder.applyBottomMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_last_item_bottom_margin));
                }else {
                    viewHolder.applyBottomMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_not_last_item_bottom_margin));
                }
            }
        } else {
            final CategoryHolder viewHolder = (CategoryHolder) holder;
            if (viewHolder != null) {
                final KeywordFilter item = this.items.get(position);
                viewHolder.binding.setViewModel(item);
                // Position 0 always holds a category, since the constructor adds each category row
                // before its contents. Other category rows are reset to the other top margin
                // because holders are reused.
                if(position == 0){
                    viewHolder.applyTopMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_first_category_top_margin));
                } else {
                    viewHolder.applyTopMargin(GoodsApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.faq_not_first_category_top_margin));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Mode 1 inflates item_faq, and every other value inflates item_faq_category.
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false);
            final FaqHolder holder = new FaqHolder(view);
            return holder;
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_category, parent, false);
            final CategoryHolder holder = new CategoryHolder(view);
            return holder;
        }
    }

    static final class FaqHolder extends RecyclerView.ViewHolder {

        ItemFaqBinding binding;

        FaqHolder(final View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Writes the bottom margin into the root's current layout params, and changes nothing when
         * the root has none. The cast requires the params to be MarginLayoutParams.
         */
        void applyBottomMargin(int dimensionPixelSize) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.getRoot().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.bottomMargin = dimensionPixelSize;
            }
        }
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {

        FaqCategoryItemBinding binding;

        CategoryHolder(final View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Same pattern as applyBottomMargin, applied to the top margin of a category row.
         */
        void applyTopMargin(int dimensionPixelSize) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.getRoot().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = dimensionPixelSize;
            }
        }
    }

}
