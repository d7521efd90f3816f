/*
 * Timer task that, on the timer thread, loads the shake animation from resources and passes it to
 * the UI thread through a StartAnimationRunnable built with this task.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import java.util.TimerTask;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;

final class ShakeTask extends TimerTask {

    final DrawerAdapter.ShakeAnimator shake;

    ShakeTask(DrawerAdapter.ShakeAnimator shake) {
        this.shake = shake;
    }

    @Override
    public final void run() {

        // A fresh AnimationSet is loaded on each run, using the application instance as context.
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(GoodsApplication.getInstance(), R.anim.shake);
        shake.activity.runOnUiThread(new StartAnimationRunnable(this, animation));
    }
}
