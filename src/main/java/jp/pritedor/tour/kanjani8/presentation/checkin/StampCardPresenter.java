/*
 * Keeps the state of one selected goods item while its quantity is edited: select loads a bookmark
 * and its goods and takes the quantity from the bookmark, addCount changes it within the goods'
 * purchase limit, and setProfile and finish mark later steps. Each accepted quantity change is
 * also pushed to countChanges with the bookmark label.
 */
package jp.pritedor.tour.kanjani8.presentation.checkin;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.kanjani8.data.entity.Bookmark;
import jp.pritedor.tour.kanjani8.data.entity.Bookmark2;
import jp.pritedor.tour.kanjani8.data.entity.Goods;
import jp.pritedor.tour.kanjani8.presentation.viewmodel.BaseViewModel;

public final class StampCardPresenter extends BaseViewModel {

    private String textColor;
    public Bookmark selectedItem;

    public Bookmark2 profile;
    public Goods goods;
    private boolean highlighted = false;
    public int position;

    public boolean busy = false;
    public boolean hasProfile = false;
    public boolean finished = false;
    public int count = 0;

    /**
     * BehaviorSubject replays the latest change to each new subscriber, and toSerialized lets
     * onNext be called from several threads.
     */
    public Subject<CountChange> countChanges = BehaviorSubject.<CountChange>create().toSerialized();

    /**
     * Inner, non-static class, so each instance belongs to a StampCardPresenter.
     */
    public final class CountChange {
        public int count;
        public String message;

        public CountChange(int count, String message){
            this.count = count;
            this.message = message;
        }
    }

    @Inject
    public StampCardPresenter() {
    }


    public void select(Bookmark selected, Goods goods) {
        selectedItem = selected;
        this.goods = goods;
        // A null selection starts the count at 0; otherwise the bookmark's position is the
        // starting quantity. hasProfile is reset because a new selection has no profile yet.
        this.count = selected != null ? selected.position : 0;
        hasProfile = false;
        notifyChange();
    }

    public void setProfile(Bookmark2 profile) {
        hasProfile = true;
        this.profile = profile;
        notifyChange();
    }

    public void setHighlighted(boolean highlighted) {
        // The text color is set to the same value whether highlighting is turned on or off.
        textColor = "#232323";
        this.highlighted = highlighted;
        notifyPropertyChanged(82);
    }

    public void finish() {
        finished = true;
        notifyChange();
    }

    public void addCount(int delta) {
        // Keeps count within 0..purchaseLimit, and needs goods and selectedItem to be set. Example:
        // with count 2 and purchaseLimit 3, a delta of 2 is ignored. Listeners are notified either way.
        if(count + delta <= goods.purchaseLimit && count + delta >= 0) {
            count += delta;
            countChanges.onNext(new CountChange(count, selectedItem.label));
        }
        notifyChange();
    }

    /**
     * Returns goods.soldoutFlag, and false while no goods is selected.
     */
    public boolean isRecordEnabled(){
        return goods == null ? false : goods.soldoutFlag;
    }

}
