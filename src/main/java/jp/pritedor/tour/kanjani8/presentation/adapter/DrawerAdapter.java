/*
 * Binds the side-menu items into a RecyclerView and loops a staggered shake animation over their
 * icons. onBindViewHolder records each bound ImageView by position; once every position has one,
 * it creates one ShakeAnimator per view, each with a start delay that grows with position.
 * startAnimations schedules each animator's ShakeTask on its own Timer and a cycle timer that
 * calls startAnimations again, so the sequence repeats until stopAnimations cancels it.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.databinding.ItemDrawerBinding;
import jp.pritedor.tour.kanjani8.presentation.goods.NavigationItem;

/**
 * An Adapter for presenting the side-menu drawer.
 */

public final class DrawerAdapter extends RecyclerView.Adapter {

    /**
     * Gap in milliseconds between the shake starts of neighbouring icons.
     */
    private static int stepDuration = 105;
    /**
     * Delay in milliseconds before the first icon shakes.
     */
    private static int initialDelay = 350;

    private List<NavigationItem> goods;
    private Timer cycleTimer;
    private Activity activity;
    /**
     * Keyed by ImageView instance; a view that already has an animator keeps its first one and
     * that one's delay.
     */
    private Map<ImageView, ShakeAnimator> animators = new HashMap<>();
    /**
     * Indexed by adapter position and sized once from the initial list; a slot stays null until
     * that position is bound.
     */
    private ImageView[] images;

    public final Subject<NavigationItem> itemClicks = PublishSubject.create();

    public DrawerAdapter(Activity activity, List<NavigationItem> navItems) {

        this.goods = navItems;
        this.images = new ImageView[navItems.size()];
        this.activity = activity;
    }

    /**
     * Restarts the cycle and re-runs itself after stepDuration × icon count + 1400 ms; for 5 icons
     * that is 105*5+1400 = 1925 ms. Until every row has been bound there are no animators, so only
     * the cycle timer runs and shaking starts on a later cycle.
     */
    public final void startAnimations() {

        // Cancelling first keeps a single cycle timer alive instead of stacking a new one on each
        // call.
        stopAnimations();

        for (ShakeAnimator shake : animators.values()) {
            shake.reset();
            // A cancelled java.util.Timer cannot be scheduled again, so each run needs a fresh
            // one.
            shake.timer = new Timer();
            shake.timer.schedule(new ShakeTask(shake), shake.delay);
        }

        cycleTimer = new Timer();
        // Runs on the timer's background thread; view work is reached only through runOnUiThread
        // in ShakeAnimator and ShakeTask.
        cycleTimer.schedule(new TimerTask() {
            public void run() {
                startAnimations();
            }
        }, (stepDuration * images.length) + 1400);
    }

    /**
     * Cancels the cycle timer and resets every animator, cancelling its timer and posting a
     * ClearAnimationRunnable to the UI thread.
     */
    public final void stopAnimations() {

        if (cycleTimer != null)
            cycleTimer.cancel();

        if (animators != null)
        Observable.fromArray(animators.values().toArray(new ShakeAnimator[0])).forEach(ShakeAnimator::reset);
    }

    @Override
    public final int getItemCount() {
        return goods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        ItemHolder holder = (ItemHolder) genericHolder;
        NavigationItem item = goods.get(position);
        holder.binding.setItem(item);

        images[position] = holder.binding.image;

        // check whether every image view has been bound.
        boolean ready = true;
        for (int c = 0; c < images.length; c++) {

            if (images[c] == null) {
                ready = false;
                break;
            }
        }

        // Animators are created only after every position has reported a view.
        if (ready) {
            for (int c = 0; c < images.length; c++) {

                if (animators.get(images[c]) == null)
                    animators.put(images[c], new ShakeAnimator(activity, images[c], initialDelay + (stepDuration * c)));
            }
        }

        // A new listener is set on each bind, so a recycled row is built with the item it now
        // shows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false);
        return new ItemHolder(itemView);
    }

    /**
     * Per-icon state: the activity for UI-thread posting, the view, its fixed start delay, and the
     * Timer currently holding its shake.
     */
    static final class ShakeAnimator {

        Activity activity;
        Timer timer;
        ImageView view;
        int delay;

        public ShakeAnimator(Activity activity, ImageView view, int delay) {
            this.activity = activity;
            this.view = view;
            this.delay = delay;
        }

        /**
         * Works when timer is still null, so it can run before the first schedule.
         */
        public final void reset() {

            if (timer != null)
                timer.cancel();

            activity.runOnUiThread(new ClearAnimationRunnable(this));
        }
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {

        ItemDrawerBinding binding;

        ItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
