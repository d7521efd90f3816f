/*
 * Lists notification setting rows, each a SettingsState bound to a switch layout, and exposes
 * results, a subject that ResultConsumer and SingleItemConsumer push PageBundles to. setReadStatus
 * updates matching rows in place, and the static hasContent and toResult helpers are what
 * ResultConsumer uses to turn rows that have a description into VenueTargets.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.LinkedList;
import java.util.Objects;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.NoticeListItemBinding;
import jp.pritedor.tour.kanjani8.domain.model.PageBundle;
import jp.pritedor.tour.kanjani8.domain.model.TargetRequest;
import jp.pritedor.tour.kanjani8.presentation.goods.SettingsState;

public final class NoticeAdapter extends RecyclerView.Adapter {

    /**
     * Public and read by the consumers; nothing here calls a notify method when it changes.
     */
    public LinkedList<SettingsState> notices = new LinkedList<>();
    /**
     * BehaviorSubject replays the latest bundle to each new subscriber, and toSerialized makes
     * emissions from different threads arrive one at a time.
     */
    public Subject<PageBundle> results = BehaviorSubject.<PageBundle>create().toSerialized();

    public static final class NoticeHolder extends RecyclerView.ViewHolder {

        SettingsState notice = null;
        NoticeListItemBinding binding;

        NoticeHolder(View itemView) {
            super(itemView);
            // Marks holders non-recyclable, so RecyclerView does not reuse them for other rows.
            setIsRecyclable(false);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Rows with a null description are left out of ResultConsumer's list.
     */
    static final boolean hasContent(SettingsState notice) throws Exception {
        return notice.description != null;
    }

    /**
     * Pairs the row's description with the given state; the row's own value is not read.
     */
    static final TargetRequest.VenueTarget toResult(Boolean state, SettingsState notice) throws Exception {
        return new TargetRequest.VenueTarget(notice.description, state);
    }

    /**
     * Set the value of every notice whose content equals the given key.
     */

    public final void setReadStatus(String key, Boolean state) {

        // Runs synchronously over the list; Objects.equals lets a null key match rows whose
        // description is null.
        Observable.fromIterable(notices).filter(item -> Objects.equals(item.description, key)).forEach(item -> item.setValue(state));
    }

    @Override
    public final int getItemCount() {
        return notices.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        NoticeHolder holder = (NoticeHolder) genericHolder;
        holder.notice = notices.get(position);
        holder.binding.setNotice(holder.notice);
        // Skips the switch's transition animation, so a freshly bound row shows its state at once.
        holder.binding.toggleSwitch.jumpDrawablesToCurrentState();
        // Applies the binding immediately instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_notice_list, parent, false);
        return new NoticeHolder(itemView);
    }
}
