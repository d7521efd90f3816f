/*
 * Shows StampCardPresenter view models as goods-quantity rows, with adapter-wide editable,
 * highlighted and color settings. Each setter stores its value and calls notifyDataSetChanged, so
 * every visible row is rebound. onBindViewHolder then writes the current settings and the row
 * position into that view model before handing it to the binding.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.GoodsQuantityItemBinding;
import jp.pritedor.tour.kanjani8.presentation.checkin.StampCardPresenter;

public final class QuantityAdapter extends RecyclerView.Adapter {

    private List<StampCardPresenter> items = new ArrayList<>();
    private boolean editable = false;
    private String color = "#000000";
    private boolean highlighted = false;

    public final void setColor(String color) {
        this.color = color;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy; highlighted applies to every row.
     */
    public final void setItems(List<StampCardPresenter> items, boolean highlighted) {

        this.items = items;
        this.highlighted = highlighted;

        notifyDataSetChanged();
    }

    public final void setEditable(boolean editable) {

        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        QuantityHolder holder = (QuantityHolder) genericHolder;
        GoodsQuantityItemBinding binding = holder.binding;
        StampCardPresenter viewModel = items.get(position);

        // busy mirrors the adapter's editable flag on every bind.
        viewModel.busy = editable;

        // In edit mode a row without a profile has its count reset to the selected item's
        // position, or 0 when nothing is selected; a selectedItem at position 2 gives count 2.
        if (editable && !viewModel.hasProfile) {
            viewModel.count = viewModel.selectedItem != null ? viewModel.selectedItem.position : 0;
        }

        viewModel.notifyChange();
        viewModel.setHighlighted(highlighted);
        // position is assigned before notifyPropertyChanged(3) fires, so that notification goes
        // out after the new position is set.
        viewModel.position = position;
        viewModel.notifyPropertyChanged(3);

        // items.get(position) is the same object as viewModel, already updated above.
        binding.setViewModel(items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_goods_quantity, parent, false);
        return new QuantityHolder(itemView);
    }

    public static final class QuantityHolder extends RecyclerView.ViewHolder {

        GoodsQuantityItemBinding binding;

        public QuantityHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
