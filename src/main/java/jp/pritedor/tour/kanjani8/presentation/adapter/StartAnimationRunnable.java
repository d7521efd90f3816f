/*
 * Runnable that, when run, starts its AnimationSet on the view reached through the ShakeTask's
 * shake field, read at run time rather than at construction.
 */
package jp.pritedor.tour.kanjani8.presentation.adapter;

import android.view.animation.AnimationSet;

final class StartAnimationRunnable implements Runnable {

    private final ShakeTask owner;
    private final AnimationSet animation;

    StartAnimationRunnable(final ShakeTask owner, final AnimationSet animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void run() {
        this.owner.shake.view.startAnimation(this.animation);
    }

}
