/*
 * Shows a manual as one flat RecyclerView list in which each category header is followed by its
 * content rows. The constructor flattens the response once into IndexedText rows whose index
 * doubles as the view type, 0 for a header and 1 for a content row. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on that value, and only content rows publish
 * to itemClicks when tapped.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ManualCategoryItemBinding;
import jp.pritedor.tour.kanjani8.databinding.ManualItemBinding;
import jp.pritedor.tour.kanjani8.data.entity.CategoryResponse;
import jp.pritedor.tour.kanjani8.presentation.goods.IndexedText;

public final class ManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled in the constructor and not changed afterwards here, so no notify calls are made.
     */
    private List<IndexedText> rows = new ArrayList<>();

    /**
     * Receives the tapped content row through RowClickListener; headers emit nothing.
     */
    public final Subject<IndexedText> itemClicks = PublishSubject.create();

    public static final class CategoryHolder extends RecyclerView.ViewHolder {

        ManualCategoryItemBinding binding;

        CategoryHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static final class ManualHolder extends RecyclerView.ViewHolder {

        ManualItemBinding binding;

        ManualHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Example: category A with contents x and y, then B with none, gives rows [A(0), x(1), y(1),
     * B(0)]; an empty category still gets its header.
     */
    public ManualAdapter(CategoryResponse categories) {
        super();

        // flatten each category into a header row (0) followed by its content rows (1).

        for (CategoryResponse.Category category : categories.categories) {

            rows.add(new IndexedText(0, category.categoryName));

            for (CategoryResponse.Content content : category.contents) {
                IndexedText item = new IndexedText(1, content.title);
                // The content's pages travel with the row, so whoever handles the emitted click
                // can read them from it.
                item.lines = content.pages;
                rows.add(item);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The row index is returned directly as the view type, so any index other than 1 is
        // handled as a header.
        return rows.get(position).index;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        if (getItemViewType(position) == 1) {

            ManualHolder holder = (ManualHolder) genericHolder;

            IndexedText item = rows.get(position);
            holder.binding.setManual(item);

            // The listener is replaced on each bind, so a recycled holder emits the row it now
            // shows.
            holder.itemView.setOnClickListener(new RowClickListener(this, item));

        } else {

            CategoryHolder holder = (CategoryHolder) genericHolder;

            IndexedText item = rows.get(position);
            holder.binding.setManual(item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Must agree with onBindViewHolder: type 1 gets a ManualHolder, any other type a
        // CategoryHolder, or the casts there fail.
        if (viewType == 1) {

            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_manual, parent, false);
            holder = new ManualHolder(itemView);

        } else {

            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_manual_category, parent, false);
            holder = new CategoryHolder(itemView);
        }

        return holder;
    }
}
