/*
 * RecyclerView adapter that shows Information entries newest first. The constructor sorts them
 * once and sets selected on the first entry of each day key. Binding then hands the prepared
 * DateItem at a position to the row's data binding.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.Information;
import jp.pritedor.tour.kanjani8.databinding.InformationItemBinding;
import jp.pritedor.tour.kanjani8.presentation.goods.DateItem;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class InformationAdapter extends RecyclerView.Adapter {

    /**
     * Built once in the constructor, with the same order and length as the sorted input.
     */
    private List<DateItem> items;

    public InformationAdapter(List<Information> informations) {
        // Sorts the caller's list in place; Long.compare(o2, o1) puts the larger insertDate first.
        Collections.sort(informations, (o1, o2) -> Long.compare(o2.insertDate, o1.insertDate));

        List<DateItem> items = new ArrayList<>();

        // Previous day key. Starting at 0 flags the first item unless its own key is 0. Example:
        // keys A, A, B give selected true, false, true.
        long date = 0;

        for (Information information : informations) {
            DateItem item = new DateItem(information);

            long itemDate = DateUtil.toJapanDayStart(information.insertDate);

            // flag the first item of each day
            if (date != itemDate) {
                date = itemDate;
                item.selected = true;
            }

            items.add(item);
        }

        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates InformationViewHolder.
        InformationViewHolder viewHolder = (InformationViewHolder) holder;

        DateItem information = items.get(position);

        viewHolder.binding.setInformation(information);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_information, parent, false);

        return new InformationViewHolder(view);
    }

    static final class InformationViewHolder extends RecyclerView.ViewHolder {
        InformationItemBinding binding;

        InformationViewHolder(View itemView) {
            super(itemView);

            binding = (InformationItemBinding) android.databinding.DataBindingUtil.bind(itemView);
        }
    }
}
