/*
 * Shows a concert schedule as a list. The first row is built from the ShopSections header. The
 * second row is bound to an empty PerformanceTime. After that comes one row for every
 * GoodsSalesDate across all sections. The constructor flattens and sorts the sections once,
 * marking each entry as out when its sales day is earlier than today. Positions then map into that
 * list with an offset of two. View types 0, 1 and 2 choose the binding, and types 1 and 2 share
 * one layout and holder class.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.entity.GoodsSalesDate;
import jp.pritedor.tour.kanjani8.databinding.ItemConcertBinding;
import jp.pritedor.tour.kanjani8.databinding.ScheduleItemBinding;
import jp.pritedor.tour.kanjani8.definition.AppUtils;
import jp.pritedor.tour.kanjani8.domain.model.ShopSections;
import jp.pritedor.tour.kanjani8.presentation.goods.EventPeriod;
import jp.pritedor.tour.kanjani8.presentation.goods.PerformanceTime;
import jp.pritedor.tour.kanjani8.util.DateUtil;

public final class ConcertScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the ShopSections header and bound only at position 0.
     */
    private EventPeriod header;
    private List<PerformanceTime> items;

    public ConcertScheduleAdapter(final ShopSections water) {
        this.header = new EventPeriod(water.header);

        // Flattens every section's sales dates into one list, and each entry carries its section's
        // profile name.
        this.items = new ArrayList<>();
        for (final ShopSections.ShopSection section : water.sections) {
            for (final GoodsSalesDate salesDate : section.items) {
                // A missing groupId becomes -1, so PerformanceTime always receives an int.
                final int salesOut = salesDate.groupId != null ? salesDate.groupId : -1;
                final Date date = DateUtil.toDate(salesDate.salesDate);
                // Two calendars are used: one set to the current clock, the other set to the
                // parsed sales date.
                final Calendar present = Calendar.getInstance();
                final Calendar future = Calendar.getInstance();
                present.setTime(new Date());
                future.setTime(date);
                // Compare calendar days only: is the sales date before today?
                final Date presentLine = new GregorianCalendar(future.get(Calendar.YEAR), future.get(Calendar.MONTH), future.get(Calendar.DATE)).getTime();
                // presentLine holds the sales day at midnight and futureLine holds today at
                // midnight, both in the default time zone. A sale late yesterday truncates to
                // yesterday's midnight, which is before today's, so isOut is true. A sale earlier
                // today gives equal dates, so isOut is false.
                final Date futureLine = new GregorianCalendar(present.get(Calendar.YEAR), present.get(Calendar.MONTH), present.get(Calendar.DATE)).getTime();
                final boolean isOut = presentLine.before(futureLine);
                this.items.add(new PerformanceTime(section.profile.name, DateUtil.toDate(salesDate.salesDate), salesDate.openingTime, salesDate.presalesFlag, salesDate.salesStarttime, salesDate.salesEndtime, salesOut, isOut));
            }
        }
        // Sorted with AppUtils.nameComparator, so that comparator, not section order, decides the
        // row each entry lands on.
        Collections.sort(this.items, AppUtils.nameComparator);
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the items: with three items the count is 5, and positions 2
        // to 4 show items 0 to 2.
        return this.items.size() + 2;
    }

    @Override
    public int getItemViewType(final int position) {
        // Position alone decides the type: 0 is the header, 1 is the placeholder row and anything
        // higher is an item.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (this.getItemViewType(position)) {
            case 0: {
                final ConcertHolder holder = (ConcertHolder) viewHolder;
                holder.binding.setItem(this.header);
                break;
            }
            case 1: {
                final ScheduleHolder holder = (ScheduleHolder) viewHolder;
                // Binds the holder's own empty PerformanceTime rather than an entry from items.
                holder.binding.setSchedule(holder.placeholder);
                break;
            }
            case 2: {
                final ScheduleHolder holder = (ScheduleHolder) viewHolder;
                // Subtracting 2 skips the header and placeholder rows.
                final PerformanceTime item = this.items.get(position - 2);
                holder.binding.setSchedule(item);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Types 1 and 2 both get the schedule layout, which is why both cast to ScheduleHolder in
        // onBindViewHolder.
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concert, parent, false);
            final ConcertHolder holder = new ConcertHolder(view);
            return holder;
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
            final ScheduleHolder holder = new ScheduleHolder(view);
            return holder;
        }
    }

    final class ConcertHolder extends RecyclerView.ViewHolder {

        ItemConcertBinding binding;

        ConcertHolder(final View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    final class ScheduleHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder gets its own empty PerformanceTime, used only when that holder is bound at
         * position 1.
         */
        PerformanceTime placeholder = new PerformanceTime();
        ScheduleItemBinding binding;

        ScheduleHolder(final View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

}
